/*
 * Maps the JSON strings FeatureCollection and circle to two constants.
 */
package com.evladex.driver.api.dto;

import com.google.gson.annotations.SerializedName;

public enum ZoneDescriptionType {
    @SerializedName("FeatureCollection")
    FEATURE_COLLECTION,

    @SerializedName("circle")
    CIRCLE
}
