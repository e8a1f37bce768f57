package com.gallevo.sdk.data;

import com.gallevo.sdk.utilities.GallevoParcelable;

/**
 * Root of the stored data types. Fields declared from here down are neither stored nor uploaded;
 * only those of DataPoint and its subclasses are.
 */
public abstract class BaseData extends GallevoParcelable {
}
