/*
 * create stores the raw string on the receiver and returns a different object parsed from that
 * string.
 */
package com.evladex.chauffeur.notifications.events;

import com.google.gson.Gson;

public class LiveRideEvent {
    public String mSeriazableRide;

    public LiveRideEvent create(String mSeriazableRide) {
        Gson gson = new Gson();
        this.mSeriazableRide = mSeriazableRide;
        return gson.fromJson(mSeriazableRide, LiveRideEvent.class);
    }
}
