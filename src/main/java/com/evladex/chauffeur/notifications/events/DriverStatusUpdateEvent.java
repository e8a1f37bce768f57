/*
 * Parses a JSON payload carrying an integer status code into value. Malformed JSON is logged and
 * gives null, while a missing value key leaves 0, so callers must tell the two apart.
 */
package com.evladex.chauffeur.notifications.events;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class DriverStatusUpdateEvent {

    private static final String TAG = DriverStatusUpdateEvent.class.getSimpleName();

    public int value;

    public static DriverStatusUpdateEvent create(String data) {
        DriverStatusUpdateEvent event = null;
        try {
            event = new Gson().fromJson(data, DriverStatusUpdateEvent.class);
        } catch (JsonSyntaxException e) {
            Log.d(TAG, "Could not make map from string : " + data);
        }
        return event;
    }
}
