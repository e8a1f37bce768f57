/*
 * Reads an integer reference_timeout from JSON; a missing key gives 0 and parse errors propagate.
 */
package com.evladex.chauffeur.notifications.events;

import com.google.gson.Gson;

public class ReferenceTimeoutEvent {

    public int reference_timeout;

    public static ReferenceTimeoutEvent create(String data) {
        return new Gson().fromJson(data, ReferenceTimeoutEvent.class);
    }
}
