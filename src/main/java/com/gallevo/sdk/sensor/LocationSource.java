/*
 * Receives fused location fixes from Google Play Services on the background handler's looper,
 * drops stale or out-of-order fixes, and turns each remaining one into a GPS record fed to a
 * GpsSmoother. The smoother's callback rebuilds each record with estimated speed and smoothed
 * coordinates, saves it when the data store is enabled and broadcasts it under
 * "com.gallevo.sdk.GPS" when the smoother asks for it. googleApiClient and connected come from
 * LocationUpdatesManager. updateRequest swaps in a new request and restarts updates when the
 * priority changes on a connected client.
 */
package com.gallevo.sdk.sensor;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.handler.BackgroundHandler;
import com.gallevo.sdk.prefs.DataStore;
import com.gallevo.sdk.trip.LocationUpdatesManager;
import com.gallevo.sdk.utilities.AndroidCompat;
import com.gallevo.sdk.utilities.GooglePlayServicesHelper;
import com.gallevo.sdk.utilities.GpsSmoother;
import com.gallevo.sdk.utilities.LocationSample;
import com.gallevo.sdk.utilities.Logger;
import com.gallevo.sdk.utilities.LooperChecks;
import com.gallevo.sdk.utilities.TimeUtils;

/**
 * Location source implementation for Google Play Services client.
 *
 * This takes an instance of {@link LocationRequest} to customize the request parameters.
 * After the request is fulfilled, location updates are smoothed, saved and broadcast.
 */
public final class LocationSource extends LocationUpdatesManager implements LocationListener {

  // Request parameters for location updates
  private LocationRequest locationRequest;

  // Timestamp of last GPS update
  private long lastFixTime;

  /**
   * Holds recent fixes between updates; its buffers are reset whenever location updates are
   * removed.
   */
  private GpsSmoother pipeline;

  LocationSource(
      Context context,
      final DataStore dataStore,
      LocationRequest request) {

    super(context);

    this.locationRequest = request;
    // Called by the smoother for each processed sample, after the fix was added in
    // onLocationChanged.
    this.pipeline = new GpsSmoother(new GpsSmoother.SmoothedListener() {
      @Override public void onSmoothed(LocationSample sample, boolean shouldBroadcast) {
        // Copy the raw fix and add the smoothed values
        GPS gps = sample.gps;
        // A new record is built rather than changing sample.gps: the raw fields are copied and the
        // smoothed fields added.
        GPS.GpsBuilder gpsBuilder = new GPS.GpsBuilder();
        gpsBuilder.timestamp = gps.timestamp;
        gpsBuilder.altitude = gps.altitude;
        gpsBuilder.latitude = gps.latitude;
        gpsBuilder.longitude = gps.longitude;
        gpsBuilder.course = gps.course;
        gpsBuilder.horizontalAccuracy = gps.horizontalAccuracy;
        gpsBuilder.rawSpeed = gps.rawSpeed;
        gpsBuilder.estimatedSpeed = sample.estimatedSpeed;
        gpsBuilder.smoothedLatitude = sample.smoothedLatitude;
        gpsBuilder.smoothedLongitude = sample.smoothedLongitude;
        GPS gpsUpdated = gpsBuilder.build();

        // Saving and broadcasting are independent, so a fix can be broadcast without being stored,
        // or stored without being broadcast.
        if (dataStore.enabled) {
          dataStore.save(gpsUpdated);
        }

        if (shouldBroadcast) {
          dataStore.broadcast(gpsUpdated, "com.gallevo.sdk.GPS");
        }
      }
    });
  }

  @Override protected final void requestLocationUpdates() {
    Logger.debug("Location request interval " + locationRequest.getInterval() + ", fastest "
        + locationRequest.getFastestInterval() + " power=" + locationRequest.getPriority());

    // Without a client nothing is requested; the call is only logged.
    if (googleApiClient == null) {
      Logger.debug("IllegalState: GoogleApiClient null when starting location updates");
      return;
    }

    // Passing the background handler's looper makes onLocationChanged run on that thread.
    GooglePlayServicesHelper.reportFailure(LocationServices.FusedLocationApi.
            requestLocationUpdates(googleApiClient, locationRequest, this,
                    BackgroundHandler.getLooper()),
        "LocationUpdateManager:requestLocationUpdates");
  }

  @Override protected final void removeLocationUpdates() {
    // Buffers are reset before the client check, so stale samples never carry into the next
    // session even when there is no client.
    pipeline.initBuffers();

    if (googleApiClient == null) {
      Logger.debug("IllegalState: GoogleApiClient null when stopping location updates");
      return;
    }

    GooglePlayServicesHelper.reportFailure(
        LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this),
        "LocationUpdateManager:removeLocationUpdates");

    Logger.debug("Stopped location updates");
  }

  @Override public final void onLocationChanged(Location location) {
    LooperChecks.checkOnExpectedLooper();
    // Fixes that arrive after the manager has disconnected are dropped.
    if (!connected) return;

    long time;
    // On API 17 and later the fix's own elapsed-realtime time is converted to wall clock; older
    // devices use the arrival time instead.
    if (AndroidCompat.isSdkAtLeast17()) {
      time = TimeUtils.elapsedToWallClock(location.getElapsedRealtimeNanos() / 1000000);

      // Discard obviously bad fixes
      long now = TimeUtils.getTimestamp();
      // Example with lastFixTime 10000 and now 13000: time 12500 is kept; 10500 is dropped as 2500
      // ms old; 9000 is dropped as earlier than the last fix.
      if (time >= lastFixTime && time <= now && now - time <= 2000) {
        lastFixTime = time;
      } else {
        return;
      }
    } else {
      time = TimeUtils.getTimestamp();
    }

    GPS.GpsBuilder gpsBuilder = new GPS.GpsBuilder();
    gpsBuilder.timestamp = time;
    // Altitude, bearing and accuracy are truncated to whole numbers, so 12.9 becomes 12.
    gpsBuilder.altitude = (int) location.getAltitude();
    gpsBuilder.latitude = location.getLatitude();
    gpsBuilder.longitude = location.getLongitude();
    // Optional values the fix lacks are left at the builder's defaults.
    if (location.hasBearing()) {
      gpsBuilder.course = (int) location.getBearing();
    }
    if (location.hasAccuracy()) {
      gpsBuilder.horizontalAccuracy = (int) location.getAccuracy();
    }
    if (location.hasSpeed()) {
      gpsBuilder.rawSpeed = location.getSpeed();
    }
    pipeline.addLocation(gpsBuilder.build());
  }

  /**
   * Without a client the new request is not stored.
   */
  public void updateRequest(LocationRequest request) {
    if (googleApiClient == null) {
      return;
    }

    // Only a change of priority counts: a request with new intervals but the same priority is
    // ignored. If connected, updates are stopped and started again to register the new request;
    // otherwise it is used on the next start.
    if (request.getPriority() != locationRequest.getPriority()) {
      if (googleApiClient.isConnected()) {
        stop();
        locationRequest = request;
        start();
      } else {
        locationRequest = request;
      }
    }
  }
}
