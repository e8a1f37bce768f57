/*
 * Lists the actions that may be required, each tied by SerializedName to the lowercase name Gson
 * reads and writes. Both parse overloads hand the conversion, of a single string or of a list of
 * strings, to EnumUtils.toEnum together with this enum's class.
 */
package com.evladex.chauffeur.model;

import com.evladex.driver.helpers.EnumUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public enum PreRequisiteAction {
    @SerializedName("photo")
    PHOTO,
    @SerializedName("signature")
    SIGNATURE,
    @SerializedName("set_up_price")
    SET_UP_PRICE,
    @SerializedName("set_up_cluster_price")
    SET_UP_CLUSTER_PRICE,
    @SerializedName("set_up_address")
    SET_UP_ADDRESS;

    public static PreRequisiteAction parse(String source) {
        return EnumUtils.toEnum(PreRequisiteAction.class, source);
    }

    public static List<PreRequisiteAction> parse(List<String> source) {
        return EnumUtils.toEnum(PreRequisiteAction.class, source);
    }
}
