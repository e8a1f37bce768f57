// Stand-in for Play services' SettingsClient: checks the request's providers in Android's LocationManager.
package com.google.android.gms.location;

import android.content.Context;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {

    private final Context context;

    SettingsClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        // Already complete here; Play services' task completes later.
        LocationSettingsResult result = LocationSettingsResult.check(context, request);
        if (result.getStatus().isSuccess()) {
            return Tasks.forResult(new LocationSettingsResponse(result));
        }
        return Tasks.forException(new ResolvableApiException(result.getStatus()));
    }
}
