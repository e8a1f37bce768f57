/*
 * Gson model for the error details. Its fields are named after the JSON keys, so no annotations
 * are needed. It keeps the fee but not the formatted fee or the delay in minutes. create and
 * serialize convert to and from JSON.
 */
package com.evladex.chauffeur.network.responses;

import com.evladex.chauffeur.model.NextAvailability;
import com.evladex.chauffeur.model.RideNextHour;
import com.google.gson.Gson;

public class Infos {
    public Integer delay_fee;
    public RideNextHour ride_in_next_hour;
    public RideNextHour current_ride;
    public NextAvailability next_availability_event;

    public String serialize() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public static Infos create(String content) {
        Gson gson = new Gson();
        return gson.fromJson(content, Infos.class);
    }
}
