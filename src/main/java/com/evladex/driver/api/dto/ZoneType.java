/*
 * Lists the two zone types, which Gson serializes as circle and geojson.
 */
package com.evladex.driver.api.dto;

import com.evladex.driver.helpers.EnumUtils;
import com.google.gson.annotations.SerializedName;

public enum ZoneType {
    @SerializedName("circle")
    CIRCLE,

    @SerializedName("geojson")
    GEO_JSON;

    /**
     * Delegates to EnumUtils.toEnum with this enum's class.
     */
    public static ZoneType parse(String text) {
        return EnumUtils.toEnum(ZoneType.class, text);
    }
}
