package com.evladex.driver.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One place suggested by the autocomplete service: its address text and its place types; its id
 * and provider ask the location endpoint for the place, which comes back with its coordinates.
 */
public class AutocompletePredictionYuso {
    /**
     * This id is a text, unlike the numeric ids of the other DTOs.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("provider")
    private String provider;

    @SerializedName("address")
    private String address;

    @SerializedName("types")
    private List<String> types;

    /**
     * This is null when the key is absent, and only Gson fills these fields, as the class has no
     * setters and no constructor.
     */
    @SerializedName("latlng")
    private AutocompleteLatLngDto latlng;

    public String getId() {
        return id;
    }

    public String getProvider() {
        return provider;
    }

    public String getAddress() {
        return address;
    }

    public List<String> getTypes() {
        return types;
    }

    public AutocompleteLatLngDto getLatlng() {
        return latlng;
    }
}
