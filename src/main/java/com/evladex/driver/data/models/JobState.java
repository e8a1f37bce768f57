package com.evladex.driver.data.models;

import com.evladex.driver.helpers.EnumUtils;
import com.google.gson.annotations.SerializedName;

/**
 * State of one job, in the order a job goes through them.
 */
public enum JobState {
    @SerializedName("assigned") ASSIGNED,
    @SerializedName("accepted") ACCEPTED,
    @SerializedName("way_to") WAY_TO,
    @SerializedName("wait") WAIT,
    @SerializedName("done") DONE;

    /**
     * Turns the text stored in Job back into a constant through EnumUtils.
     */
    public static JobState parse(String value) {
        return EnumUtils.toEnum(JobState.class, value);
    }
}
