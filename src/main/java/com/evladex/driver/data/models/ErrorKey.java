package com.evladex.driver.data.models;

import com.google.gson.annotations.SerializedName;

/**
 * Keys of the API errors that the app answers with a dialog of its own.
 */
public enum ErrorKey {
    /**
     * The serialized names must match the server's key text exactly; Gson gives null for an
     * unlisted key.
     */
    @SerializedName("confirm_delay_fee") CONFIRM_DELAY_FEE,
    @SerializedName("change_request_status") CHANGE_REQUEST_STATUS,
    @SerializedName("job_before_in_agenda") JOB_BEFORE_IN_AGENDA
}
