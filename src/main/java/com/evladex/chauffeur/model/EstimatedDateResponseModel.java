/*
 * Wraps one string that Gson reads from the JSON key result into estimatedDate.
 */
package com.evladex.chauffeur.model;

import com.google.gson.annotations.SerializedName;

public class EstimatedDateResponseModel {

    @SerializedName("result")
    public String estimatedDate;

    public EstimatedDateResponseModel(String estimatedDate) {
        this.estimatedDate = estimatedDate;
    }
}
