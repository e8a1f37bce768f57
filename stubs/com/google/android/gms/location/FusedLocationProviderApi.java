// Stand-in for Play services' FusedLocationApi (through GoogleApiClient): Android's LocationManager fixes to a LocationListener.
package com.google.android.gms.location;

import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class FusedLocationProviderApi {

    FusedLocationProviderApi() {
    }

    public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                                                        final LocationListener listener, Looper looper) {
        // The client need not be connected, unlike Play services, which throws
        // IllegalStateException.
        try {
            FusedLocationProviderClient.register(client.getContext(), request, listener,
                    new android.location.LocationListener() {
                        @Override
                        public void onLocationChanged(Location location) {
                            listener.onLocationChanged(location);
                        }
                    }, looper);
        } catch (SecurityException | IllegalArgumentException e) {
            // Failures come back as an ERROR status; Play services throws SecurityException
            // without location permission.
            return new PendingResult<>(new Status(CommonStatusCodes.ERROR, e.getMessage()));
        }
        return new PendingResult<>(Status.RESULT_SUCCESS);
    }

    public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        FusedLocationProviderClient.unregister(client.getContext(), listener);
        return new PendingResult<>(Status.RESULT_SUCCESS);
    }
}
