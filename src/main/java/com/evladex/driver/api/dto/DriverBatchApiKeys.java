/*
 * Carries the Android app API key under the JSON key android_app_api_key; the empty constructor
 * serves deserialization.
 */
package com.evladex.driver.api.dto;

import com.google.gson.annotations.SerializedName;

public class DriverBatchApiKeys {

    @SerializedName("android_app_api_key")
    private String apiKey;


    public DriverBatchApiKeys(String apiKey) {
        this.apiKey = apiKey;
    }

    public DriverBatchApiKeys() {
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }
}
