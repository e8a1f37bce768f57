package com.evladex.driver.data.models;

import com.evladex.driver.helpers.EnumUtils;
import com.google.gson.annotations.SerializedName;

/**
 * Marks whether an action belongs to a request or to a job; its Gson names are capitalised.
 */
public enum  ActionType {
    @SerializedName("Request") REQUEST,
    @SerializedName("Job") JOB;

    public static ActionType parse(String type) {
        return EnumUtils.toEnum(ActionType.class, type);
    }
}
