// Stand-in for Play services' LocationSettingsResponse: the successful outcome of a settings check.
package com.google.android.gms.location;

public class LocationSettingsResponse {

    private final LocationSettingsResult result;

    LocationSettingsResponse(LocationSettingsResult result) {
        this.result = result;
    }

    public LocationSettingsResult getResult() {
        return result;
    }
}
