/*
 * Lists the ways an action can be confirmed; Gson reads and writes each constant as the lowercase
 * hyphenated string in its annotation.
 */
package com.evladex.chauffeur.model;

import com.evladex.driver.helpers.EnumUtils;
import com.google.gson.annotations.SerializedName;

public enum ActionConfirmationType {
    @SerializedName("default")
    DEFAULT,
    @SerializedName("semi-automatic")
    SEMI_AUTOMATIC,
    @SerializedName("with-reason")
    WITH_REASON,
    @SerializedName("none")
    NONE;

    /**
     * Converts a raw string to a constant through EnumUtils.toEnum, which decides how unknown or
     * null values are handled.
     */
    public static ActionConfirmationType parse(String value) {
        return EnumUtils.toEnum(ActionConfirmationType.class, value);
    }
}
