/*
 * Lists the three kinds of job stop with their JSON strings; parse turns a stored string back into
 * a constant through EnumUtils.
 */
package com.evladex.driver.data.models;

import com.evladex.driver.helpers.EnumUtils;
import com.google.gson.annotations.SerializedName;

/**
 * Kind of stop a job is.
 */
public enum JobType {
    @SerializedName("pick_up") PICK_UP_JOB,
    @SerializedName("drop_off") DROP_OFF_JOB,
    @SerializedName("additional_stop") ADDITIONAL_STOP_JOB;

    public static JobType parse(String value) {
        return EnumUtils.toEnum(JobType.class, value);
    }
}
