package com.evladex.chauffeur.model.eventbus;

import android.location.Location;

/**
 * This message keep last sent location.
 *
 */
public class LastSentDriverLocationMessage {

    /**
     * The location is final, so each message keeps the location that was last sent.
     */
    public final Location location;

    public LastSentDriverLocationMessage(Location location) {
        this.location = location;
    }
}
