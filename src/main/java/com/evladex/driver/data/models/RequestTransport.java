/*
 * Maps the JSON strings "Package" and "Passenger" to constants through Gson's SerializedName.
 */
package com.evladex.driver.data.models;

import com.evladex.driver.helpers.EnumUtils;
import com.google.gson.annotations.SerializedName;

public enum RequestTransport {

    @SerializedName("Package")
    PACKAGE,

    @SerializedName("Passenger")
    PASSENGER;

    public static RequestTransport parse(String value) {
        // Conversion from a string is left wholly to EnumUtils.toEnum.
        return EnumUtils.toEnum(RequestTransport.class, value);
    }
}
