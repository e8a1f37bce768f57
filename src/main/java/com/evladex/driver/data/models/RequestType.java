/*
 * Maps numeric JSON codes to request kinds through Gson's SerializedName; the codes skip 3, so no
 * constant carries that code.
 */
package com.evladex.driver.data.models;

import com.evladex.driver.helpers.EnumUtils;
import com.google.gson.annotations.SerializedName;

public enum RequestType {

    @SerializedName("0")
    UNKNOWN,

    @SerializedName("1")
    IMMEDIATELY,

    @SerializedName("2")
    SCHEDULE,

    @SerializedName("4")
    REFUSED_SCHEDULE,

    @SerializedName("5")
    PERSONAL,

    @SerializedName("6")
    DISPOSAL,

    @SerializedName("7")
    SCHEDULE_LIVE,

    @SerializedName("8")
    FORCE_ACCEPT;

    public static RequestType parse(String value) {
        // Conversion from a string is left wholly to EnumUtils.toEnum.
        return EnumUtils.toEnum(RequestType.class, value);
    }
}
