package com.evladex.driver.data.models;

import com.evladex.driver.helpers.EnumUtils;
import com.google.gson.annotations.SerializedName;

/**
 * Lists the possible states of an action, with lowercase Gson names and decoding through
 * EnumUtils.toEnum.
 */
public enum ActionState {
    @SerializedName("todo") TODO,
    @SerializedName("done") DONE,
    @SerializedName("none") NONE;

    public static ActionState parse(String value) {
        return EnumUtils.toEnum(ActionState.class, value);
    }
}
