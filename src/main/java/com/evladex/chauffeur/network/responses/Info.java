/*
 * Gson model of the delay and ride details that a server error can carry: a delay fee as a number
 * and as formatted text, the delay in minutes, the ride in the next hour, the current ride and the
 * next availability event. create builds it from a JSON string and serialize writes it back. The
 * SerializedName annotations map the snake_case JSON keys onto camelCase fields, so both
 * directions use the same key names. The numbers are boxed Integers, so an absent key stays null
 * rather than zero.
 */
package com.evladex.chauffeur.network.responses;

import com.evladex.chauffeur.model.NextAvailability;
import com.evladex.chauffeur.model.RideNextHour;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class Info {
    @SerializedName("delay_fee")
    private Integer delayFee;
    @SerializedName("delay_in_mn")
    private Integer delayInMinutes;
    @SerializedName("delay_fee_formatted")
    private String delayFeeFormatted;
    @SerializedName("ride_in_next_hour")
    private RideNextHour rideInNextHour;
    @SerializedName("current_ride")
    private RideNextHour currentRide;
    @SerializedName("next_availability_event")
    private NextAvailability nextAvailabilityEvent;

    /**
     * Gson fills only the keys present in content; every other field keeps its null default.
     */
    public static Info create(String content) {
        Gson gson = new Gson();
        return gson.fromJson(content, Info.class);
    }

    public String serialize() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public Integer getDelayFee() {
        return delayFee;
    }

    public void setDelayFee(Integer delayFee) {
        this.delayFee = delayFee;
    }

    public Integer getDelayInMinutes() {
        return delayInMinutes;
    }

    public void setDelayInMinutes(Integer delayInMinutes) {
        this.delayInMinutes = delayInMinutes;
    }

    public String getDelayFeeFormatted() {
        return delayFeeFormatted;
    }

    public void setDelayFeeFormatted(String delayFeeFormatted) {
        this.delayFeeFormatted = delayFeeFormatted;
    }

    public RideNextHour getRideInNextHour() {
        return rideInNextHour;
    }

    public void setRideInNextHour(RideNextHour rideInNextHour) {
        this.rideInNextHour = rideInNextHour;
    }

    public RideNextHour getCurrentRide() {
        return currentRide;
    }

    public void setCurrentRide(RideNextHour currentRide) {
        this.currentRide = currentRide;
    }

    public NextAvailability getNextAvailabilityEvent() {
        return nextAvailabilityEvent;
    }

    public void setNextAvailabilityEvent(NextAvailability nextAvailabilityEvent) {
        this.nextAvailabilityEvent = nextAvailabilityEvent;
    }
}
