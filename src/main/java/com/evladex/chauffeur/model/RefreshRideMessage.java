/*
 * Carries a single refreshRide flag, fixed when the message is built.
 */
package com.evladex.chauffeur.model;

public class RefreshRideMessage {
    public boolean refreshRide;

    public RefreshRideMessage(boolean refreshRide) {
        this.refreshRide = refreshRide;
    }
}
