// Stand-in for Play services' LocationRequest: the priority, intervals and displacement a location stand-in asks LocationManager for.
package com.google.android.gms.location;

import android.location.LocationManager;

public final class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;
    public static final int PRIORITY_LOW_POWER = 104;
    public static final int PRIORITY_NO_POWER = 105;

    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;
    private long interval = 60 * 60 * 1000L;
    private long fastestInterval = -1;
    private float smallestDisplacement;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setInterval(long millis) {
        this.interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        this.fastestInterval = millis;
        return this;
    }

    public LocationRequest setSmallestDisplacement(float meters) {
        this.smallestDisplacement = meters;
        return this;
    }

    public int getPriority() {
        return priority;
    }

    public long getInterval() {
        return interval;
    }

    /** Unless set, the fastest interval is the interval itself. */
    public long getFastestInterval() {
        // Play services defaults an unset fastest interval to a sixth of the interval; here it
        // equals the interval.
        return fastestInterval < 0 ? interval : fastestInterval;
    }

    public float getSmallestDisplacement() {
        return smallestDisplacement;
    }

    /** The Android provider that serves this priority: satellites for high accuracy, none of its own for no power. */
    String getProvider() {
        switch (priority) {
            case PRIORITY_HIGH_ACCURACY:
                return LocationManager.GPS_PROVIDER;
            case PRIORITY_NO_POWER:
                return LocationManager.PASSIVE_PROVIDER;
            default:
                return LocationManager.NETWORK_PROVIDER;
        }
    }
}
