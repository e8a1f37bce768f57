// Stand-in for Play services' LocationSettingsResult: the status of a settings check (parcelable, as the SDK passes it on).
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * Only the status is kept; the Play services result also carries the LocationSettingsStates.
 */
public final class LocationSettingsResult implements Result, Parcelable {

    private final Status status;

    private LocationSettingsResult(Status status) {
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    /**
     * Every request's provider must be enabled in LocationManager; if one is not, the status asks for a resolution that
     * opens the location settings.
     */
    static LocationSettingsResult check(Context context, LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (LocationRequest locationRequest : request.getLocationRequests()) {
            String provider = locationRequest.getProvider();
            if (!LocationManager.PASSIVE_PROVIDER.equals(provider) && !manager.isProviderEnabled(provider)) {
                // This resolution opens the system location settings screen, whereas the
                // resolution from Play services shows its own dialog asking the user to turn
                // location on.
                PendingIntent settings = PendingIntent.getActivity(context, 0,
                        new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
                return new LocationSettingsResult(new Status(CommonStatusCodes.RESOLUTION_REQUIRED,
                        "Location provider " + provider + " is disabled", settings));
            }
        }
        return new LocationSettingsResult(Status.RESULT_SUCCESS);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(status, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LocationSettingsResult> CREATOR = new Parcelable.Creator<LocationSettingsResult>() {
        @Override
        public LocationSettingsResult createFromParcel(Parcel in) {
            return new LocationSettingsResult(in.readParcelable(Status.class.getClassLoader()));
        }

        @Override
        public LocationSettingsResult[] newArray(int size) {
            return new LocationSettingsResult[size];
        }
    };
}
