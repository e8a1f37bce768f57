package com.evladex.driver.data.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Autocomplete {

    @SerializedName("jwt")
    private String jwt;
    @SerializedName("url")
    private String url;
    @SerializedName("providers")
    private List<String> providers;
    /**
     * A boxed Double, so the radius stays null when the JSON has no "radius" key, whereas a
     * primitive would silently read as 0.
     */
    @SerializedName("radius")
    private Double radius;
    @SerializedName("language")
    private String language;
    /**
     * The JSON key "wrong_types" maps onto the camel-case field name, so this annotation must be
     * kept for the value to load.
     */
    @SerializedName("wrong_types")
    private List<String> wrongTypes;

    public void setJwt(String jwt) {
        this.jwt = jwt;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setProviders(List<String> providers) {
        this.providers = providers;
    }

    public void setRadius(Double radius) {
        this.radius = radius;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWrongTypes(List<String> wrongTypes) {
        this.wrongTypes = wrongTypes;
    }

    /**
     * Gson can build the object through this empty constructor and then fill in the fields.
     */
    public Autocomplete() {
    }

    public Autocomplete(String jwt, String url, List<String> providers, Double radius, String language, List<String> wrongTypes) {
        this.jwt = jwt;
        this.url = url;
        this.providers = providers;
        this.radius = radius;
        this.language = language;
        this.wrongTypes = wrongTypes;
    }

    public String getJwt() {
        return jwt;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getProviders() {
        return providers;
    }

    public Double getRadius() {
        return radius;
    }

    public String getLanguage() {
        return language;
    }

    public List<String> getWrongTypes() {
        return wrongTypes;
    }
}
