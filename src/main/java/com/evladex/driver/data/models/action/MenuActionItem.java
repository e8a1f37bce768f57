package com.evladex.driver.data.models.action;

import android.os.Parcelable;

/**
 * Base for job menu entries; subclasses supply string and drawable resource ids and must be
 * parcelable.
 */
public abstract class MenuActionItem implements Parcelable {

    /**
     * Get resource id of string
     */
    public abstract int getNameRes();

    /**
     * Get resource id of icon
     */
    public abstract int getIconRes();
}
