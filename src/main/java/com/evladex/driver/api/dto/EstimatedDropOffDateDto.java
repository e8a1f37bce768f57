/*
 * Holds an estimated drop-off date as an unparsed string, read from the JSON key result.
 */
package com.evladex.driver.api.dto;

import com.google.gson.annotations.SerializedName;

public class EstimatedDropOffDateDto {

    @SerializedName("result")
    private String estimatedDate;


    public EstimatedDropOffDateDto(String estimatedDate) {
        this.estimatedDate = estimatedDate;
    }

    public String getEstimatedDate() {
        return estimatedDate;
    }

    public void setEstimatedDate(String estimatedDate) {
        this.estimatedDate = estimatedDate;
    }

}
