/*
 * Maps the JSON strings "drop_off", "packages" and "price" to constants through SerializedName;
 * parse leaves conversion to EnumUtils.toEnum.
 */
package com.evladex.driver.data.models;

import com.evladex.driver.helpers.EnumUtils;
import com.google.gson.annotations.SerializedName;

public enum UpdateAction {

    @SerializedName("drop_off")
    DROP_OFF,

    @SerializedName("packages")
    PACKAGES,

    @SerializedName("price")
    PRICE;

    public static UpdateAction parse(String value) {
        return EnumUtils.toEnum(UpdateAction.class, value);
    }
}
