/*
 * Carries a single Location in a public final field set by the constructor.
 */
package com.evladex.chauffeur.model.eventbus;

import android.location.Location;

public class LongPollingLocationChangedMessage {

    public final Location location;

    public LongPollingLocationChangedMessage(Location location) {
        this.location = location;
    }
}
