/*
 * Holds a polled request status with an estimated pick-up date and hour. The fields are read from
 * snake_case JSON keys or set directly through the constructor.
 */
package com.evladex.chauffeur.model;

import com.google.gson.annotations.SerializedName;

public class PollStatusResponseModel {

    @SerializedName("request_status")
    public String requestStatus;

    @SerializedName("estimate_pick_up_date")
    public String estimatePickUpDate;

    @SerializedName("estimate_pick_up_hour")
    public String estimatePickUpHour;

    public PollStatusResponseModel(String requestStatus, String estimatePickUpDate, String estimatePickUpHour) {
        this.requestStatus = requestStatus;
        this.estimatePickUpDate = estimatePickUpDate;
        this.estimatePickUpHour = estimatePickUpHour;
    }
}
