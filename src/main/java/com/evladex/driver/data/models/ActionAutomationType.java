package com.evladex.driver.data.models;

import com.evladex.driver.helpers.EnumUtils;
import com.google.gson.annotations.SerializedName;

/**
 * Lists the automation modes; each has a Gson serialized name and an equal query name, for example
 * FORCE maps to "force" in both.
 */
public enum ActionAutomationType {
    @SerializedName("suggest") SUGGEST("suggest"),
    @SerializedName("force") FORCE("force"),
    @SerializedName("none") NONE("none");

    private final String queryName;

    public String getQueryName() {
        return queryName;
    }

    ActionAutomationType(String queryName) {
        this.queryName = queryName;
    }

    /**
     * Hands the conversion to EnumUtils.toEnum; Action and ActionAutomation call it to decode
     * their stored strings.
     */
    public static ActionAutomationType parse(String value) {
        return EnumUtils.toEnum(ActionAutomationType.class, value);
    }
}
