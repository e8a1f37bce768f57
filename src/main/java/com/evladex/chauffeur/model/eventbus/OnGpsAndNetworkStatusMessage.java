/*
 * Reports a GPS status and a network status together, each taken from its own nested enum. Both
 * fields are public and also have getters and setters, so receivers can read or replace either
 * value after construction.
 */
package com.evladex.chauffeur.model.eventbus;

public class OnGpsAndNetworkStatusMessage {

    public NetworkStatus networkStatus;

    public GpsStatus gpsStatus;

    public GpsStatus getGpsStatus() {
        return gpsStatus;
    }

    public void setGpsStatus(GpsStatus gpsStatus) {
        this.gpsStatus = gpsStatus;
    }

    public NetworkStatus getNetworkStatus() {
        return networkStatus;
    }

    public void setNetworkStatus(NetworkStatus networkStatus) {
        this.networkStatus = networkStatus;
    }

    /**
     * Takes the GPS status first and the network status second, the reverse of the order in which
     * the fields are declared.
     */
    public OnGpsAndNetworkStatusMessage(GpsStatus gpsStatus, NetworkStatus networkStatus) {
        this.networkStatus = networkStatus;
        this.gpsStatus = gpsStatus;
    }

    public enum NetworkStatus {
        REASON_IS_AIRPLANE_MODE,
        REASON_IS_SIGNAL_WEAK,
        REASON_IS_SIGNAL_OK
    }

    public enum GpsStatus {
        REASON_GPS_DISABLED,
        REASON_GPS_SIGNAL_LOST,
        REASON_GPS_SETTINGS_OK
    }
}
