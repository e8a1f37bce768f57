/*
 * Wraps two Play services location calls. reportFailure logs a pending status if it fails, and
 * checkLocationSettingsSync connects a short-lived client, asks whether high-accuracy location
 * settings are satisfied, then disconnects. The sync check blocks its thread for up to 5 seconds
 * on connect and up to 5 more on the settings query. It reports problems through the errors list
 * of the result it returns rather than by throwing.
 */
package com.gallevo.sdk.utilities;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.gallevo.sdk.GallevoLocationSettingsResult;

import java.util.concurrent.TimeUnit;

public class GooglePlayServicesHelper {

  /**
   * Returns at once; the callback runs later, and only a failed status is logged, with its code
   * turned into a readable name.
   */
  public static void reportFailure(PendingResult<Status> pendingResult, final String whatIsit) {
    pendingResult.setResultCallback(
        new ResultCallback<Status>() {
          @Override public void onResult(Status status) {
            if (!status.isSuccess()) {
              String s = "Failed: " + whatIsit + " -> " + CommonStatusCodes
                  .getStatusCodeString(status.getStatusCode());
              Logger.debug(s);
              new IllegalStateException(s);
            }
          }
        }
    );
  }

  public static GallevoLocationSettingsResult checkLocationSettingsSync(Context context) {

    if (Looper.getMainLooper() == Looper.myLooper()) {
      new IllegalStateException("GooglePlayApiHelper#checkIsHighAccuracyLocationEnabledSync"
          + " called on main thread");
    }

    GoogleApiClient googleApiClient =
        new GoogleApiClient.Builder(context)
            .addApi(LocationServices.API).build();
    ConnectionResult result =
        googleApiClient.blockingConnect(5, TimeUnit.SECONDS);

    GallevoLocationSettingsResult returnResult = new GallevoLocationSettingsResult();

    // Both conditions are checked; on this path the client is disconnected before returning, and
    // the result carries only the connection error.
    if (!result.isSuccess() || !googleApiClient.isConnected()) {
      Logger.debug(GooglePlayServicesHelper.class + ":Play services connection failed - "
          + result.getErrorCode());
      returnResult.errors.add(GallevoLocationSettingsResult.Error.GOOGLE_PLAY_SERVICES_CONNECTION_ERROR);
      googleApiClient.disconnect();
      return returnResult;
    }

    LocationRequest request = new LocationRequest();
    request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
        .addLocationRequest(request);

    PendingResult<LocationSettingsResult> pendingResult =
        LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());

    LocationSettingsResult awaitResult = pendingResult.await(5, TimeUnit.SECONDS);
    // The client is disconnected as soon as the wait ends, whatever the outcome.
    googleApiClient.disconnect();

    Status status = awaitResult.getStatus();

    // An empty errors list means the high-accuracy settings check passed; on failure the raw
    // settings result is kept for the caller.
    if (!status.isSuccess()) {
      returnResult.errors.add(GallevoLocationSettingsResult.Error.GOOGLE_PLAY_SERVICES_ERROR_RESULT);
      returnResult.locationSettingsResultFromGooglePlayService = awaitResult;
    }

    return returnResult;
  }

}
