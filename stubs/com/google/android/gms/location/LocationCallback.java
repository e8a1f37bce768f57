// Stand-in for Play services' LocationCallback: receives the fixes and provider changes of Android's LocationManager.
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }

    public void onLocationAvailability(LocationAvailability availability) {
    }
}
