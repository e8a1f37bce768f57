/*
 * Keeps one Location in a public final field that the constructor assigns once.
 */
package com.evladex.chauffeur.model.eventbus;

import android.location.Location;

/**
 * This message keep last location.
 *
 */
public class LastKnownDriverLocationMessage {

    public final Location location;

    public LastKnownDriverLocationMessage(Location location) {
        this.location = location;
    }
}
