package com.evladex.driver.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One place suggested by the autocomplete service: its address text and its place types.
 */
public class AutocompletePredictionYuso {
    @SerializedName("address")
    private String address;

    @SerializedName("types")
    private List<String> types;

    public String getAddress() {
        return address;
    }

    public List<String> getTypes() {
        return types;
    }
}
