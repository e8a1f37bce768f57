/*
 * Carries a live proposal: its id, request count, process name, timeout, estimated time, distance,
 * formatted price and addresses. Besides plain accessors, it converts itself to and from JSON with
 * a fresh default Gson. Keys on both sides come from @SerializedName, so create can rebuild what
 * serialize wrote.
 */
package com.evladex.driver.api.dto;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LiveProposalDto {

    @SerializedName("id")
    private long id;

    @SerializedName("requests_count")
    private int requestsCount;

    @SerializedName("process")
    private String process;

    @SerializedName("timeout_duration")
    private int timeoutDuration;

    @SerializedName("estimated_datetime")
    private String estimatedDatetime;

    /**
     * A boxed Double, so an absent distance stays null while the int fields fall back to 0.
     */
    @SerializedName("distance")
    private Double distance;

    @SerializedName("formatted_price")
    private String formatedPrice;

    @SerializedName("addresses")
    private ArrayList<AddressDto> addresses;

    public LiveProposalDto() {

    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getRequestsCount() {
        return requestsCount;
    }

    public void setRequestsCount(int requestsCount) {
        this.requestsCount = requestsCount;
    }

    public String getProcess() {
        return process;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    public int getTimeoutDuration() {
        return timeoutDuration;
    }

    public void setTimeoutDuration(int timeoutDuration) {
        this.timeoutDuration = timeoutDuration;
    }

    public String getEstimatedDatetime() {
        return estimatedDatetime;
    }

    public void setEstimatedDatetime(String estimatedDatetime) {
        this.estimatedDatetime = estimatedDatetime;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public String getFormatedPrice() {
        return formatedPrice;
    }

    public void setFormatedPrice(String formatedPrice) {
        this.formatedPrice = formatedPrice;
    }

    public ArrayList<AddressDto> getAddresses() {
        return addresses;
    }

    public void setAddresses(ArrayList<AddressDto> addresses) {
        this.addresses = addresses;
    }

    /**
     * Builds a new Gson on each call. Nulls are left out by default, so a null distance or
     * addresses list produces no key at all.
     */
    public String serialize() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    /**
     * Returns null when Gson raises JsonSyntaxException for malformed text, and Gson also returns
     * null for null input, so callers must null-check the result; other exceptions still
     * propagate.
     */
    public static LiveProposalDto create(String json) {
        Gson gson = new Gson();
        try {
            return gson.fromJson(json, LiveProposalDto.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

}
