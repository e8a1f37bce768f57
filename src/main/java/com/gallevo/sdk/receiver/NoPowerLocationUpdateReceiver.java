/*
 * Turns incoming location fixes into a trip start when auto detection uses the no-power fallback
 * mode and no trip is running. Each fix is filtered for age and order, converted to a GPS record
 * and fed to a GpsSmoother that is created on first use. The smoother's callback rebuilds the
 * smoothed fix, updates a DisplacementTracker and starts a trip once displacement passes 500 and
 * more than two history points reach an estimated speed of 4.0. The smoother, tracker, context and
 * last-fix time are fields, so they persist between calls on the same receiver object.
 */
package com.gallevo.sdk.receiver;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import com.gallevo.sdk.GallevoDriveDetectionMode;
import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.detection3.DetectionEvent;
import com.gallevo.sdk.detection3.DisplacementTracker;
import com.gallevo.sdk.handler.GallevoImpl;
import com.gallevo.sdk.prefs.PreferenceStore;
import com.gallevo.sdk.services.TripService;
import com.gallevo.sdk.thrift.TripStartDetectionModeAndroid;
import com.gallevo.sdk.thrift.ZDRTripStartReason;
import com.gallevo.sdk.utilities.AndroidCompat;
import com.gallevo.sdk.utilities.GpsSmoother;
import com.gallevo.sdk.utilities.LocationSample;
import com.gallevo.sdk.utilities.Logger;
import com.gallevo.sdk.utilities.TimeUtils;

public class NoPowerLocationUpdateReceiver extends AbstractDetectionReceiver {

    /**
     * Created on the first accepted fix and then reused; its listener holds all of the trip-start
     * logic.
     */
    private GpsSmoother gpsSmoother;
    /**
     * Created from the timestamp of the first smoothed fix; its displacement and history decide
     * whether a trip starts.
     */
    DisplacementTracker tracker;
    /**
     * The application context is stored here by handleEvent so the smoother callback can reach the
     * SDK.
     */
    Context context;
    /**
     * Wall-clock time of the last accepted fix, used to drop fixes that arrive out of order; it
     * starts at 0, so the first fix always passes that check.
     */
    private long lastFixTime = 0;

    /**
     * Returns true only when drive detection is AUTO_ON and the configured trip-start mode is
     * FallbackNoPowerLocation; in any other case handleEvent returns immediately.
     */
    static public boolean shouldUseNoPower(final PreferenceStore preferenceStore) {
        TripStartDetectionModeAndroid detectionMode =
                preferenceStore.getSdkConfig().getTripStartConfig().getDetectionMode();
        return preferenceStore.getDriveDetectionMode() == GallevoDriveDetectionMode.AUTO_ON &&
                detectionMode == TripStartDetectionModeAndroid.FallbackNoPowerLocation;
    }

    @Override
    final void handleEvent(final Context context, Intent intent) {
        final PreferenceStore preferenceStore = PreferenceStore.getInstance(context);
        if (!shouldUseNoPower(preferenceStore)) {
            return;
        }

        final GallevoImpl sdkImpl = GallevoImpl.getOrCreate(context);

        // If there is no SDK instance, or a trip manager already exists, there is nothing to
        // detect, so the fix is dropped.
        if (sdkImpl == null || sdkImpl.tripManager != null) {
            return;
        }

        this.context = context.getApplicationContext();
        final Bundle extras = intent.getExtras();
        Location location = (Location)extras.get(LocationManager.KEY_LOCATION_CHANGED);
        if (location == null) {
            return;
        }

        // Displacement must be strictly greater than 500, in DisplacementTracker's units, and
        // fixes more than 2000 ms old are discarded.
        final double DISPLACEMENT_THRESHOLD = 500;
        final int SPEED_COUNT_THRESHOLD = 2;
        final int LOCATION_AGE_THRESHOLD = 2000; /* 2 secs */

        long locationTime;
        if (AndroidCompat.isSdkAtLeast17()) {
            final long elapsedRealtimeNanos = location.getElapsedRealtimeNanos();
            final long ELAPSED_REALTIME_NANOS_FACTOR = 1000000;
            // Elapsed-realtime nanoseconds are divided by 1,000,000 to get milliseconds before
            // conversion to wall-clock time; for example, 5,000,000,000 ns becomes 5000 ms.
            locationTime = TimeUtils.elapsedToWallClock(elapsedRealtimeNanos / ELAPSED_REALTIME_NANOS_FACTOR);
            final long timestamp = TimeUtils.getTimestamp();
            // Ignore fixes that go back in time, lie in the future or are too old
            if (locationTime < lastFixTime || locationTime > timestamp || (timestamp - locationTime >  LOCATION_AGE_THRESHOLD)) {
                return;
            }
            lastFixTime = locationTime;
        } else {
            // Before API 17 the receive time is used instead, so neither the age filter nor the
            // ordering filter applies.
            locationTime = TimeUtils.getTimestamp();
        }

        final GPS.GpsBuilder gpsBuilder = new GPS.GpsBuilder();
        gpsBuilder.timestamp = locationTime;
        gpsBuilder.altitude = (int)location.getAltitude();
        gpsBuilder.latitude = location.getLatitude();
        gpsBuilder.longitude = location.getLongitude();
        // Bearing, accuracy and speed are copied only when the Location reports them; the int
        // casts truncate, so an accuracy of 12.9 becomes 12.
        if (location.hasBearing()) {
            gpsBuilder.course = (int)location.getBearing();
        }
        if (location.hasAccuracy()) {
            gpsBuilder.horizontalAccuracy = (int)location.getAccuracy();
        }
        if (location.hasSpeed()) {
            gpsBuilder.rawSpeed = location.getSpeed();
        }

        if (gpsSmoother == null) {
            gpsSmoother = new GpsSmoother(new GpsSmoother.SmoothedListener() {
                @Override
                public void onSmoothed(LocationSample locationSample, boolean filled) {
                    GPS gps = locationSample.gps;

                    // The smoothed fix copies the raw fields and adds the smoother's estimated
                    // speed and smoothed coordinates; the speed count below reads estimatedSpeed
                    // from the tracker history.
                    GPS.GpsBuilder builder = new GPS.GpsBuilder();
                    builder.timestamp = gps.timestamp;
                    builder.altitude = gps.altitude;
                    builder.latitude = gps.latitude;
                    builder.longitude = gps.longitude;
                    builder.course = gps.course;
                    builder.horizontalAccuracy = gps.horizontalAccuracy;
                    builder.rawSpeed = gps.rawSpeed;
                    builder.estimatedSpeed = locationSample.estimatedSpeed;
                    builder.smoothedLatitude = locationSample.smoothedLatitude;
                    builder.smoothedLongitude = locationSample.smoothedLongitude;

                    GPS smoothedFix = builder.build();
                    if (tracker == null) {
                        tracker = new DisplacementTracker(smoothedFix.timestamp);
                    }
                    tracker.update(smoothedFix);
                    // The comparison is strictly greater than, so a displacement of exactly 500
                    // does not count.
                    boolean displacementExceededThreshold = tracker.displacement > DISPLACEMENT_THRESHOLD;
                    boolean speedCounterExceedThreshold = false;

                    if (displacementExceededThreshold) {
                        int count = 0;
                        // The loop stops once the count exceeds SPEED_COUNT_THRESHOLD, so the
                        // third point at or above 4.0 sets the flag; for example, speeds 5, 3,
                        // 4.5, 6 give counts 1, 1, 2, 3 and set it at the fourth point.
                        for (final GPS history : tracker.history.getPoints()) {
                            if (history.estimatedSpeed >= 4.0) { // anything above 14kmph
                                count++;
                            }
                            if (count > SPEED_COUNT_THRESHOLD) {
                                speedCounterExceedThreshold = true;
                                break;
                            }
                        }
                        if (!speedCounterExceedThreshold) {
                            Logger.debug("Trip not started despite displacement as only %d speed points", count);
                        }
                    }

                    if (displacementExceededThreshold && speedCounterExceedThreshold) {
                        Logger.debug("Detected potential auto trip");
                        final GallevoImpl sdk = GallevoImpl.getOrCreate(NoPowerLocationUpdateReceiver.this.context);
                        if (sdk != null) {
                            sdk.startTrip(TripService.MAYBE_START_AUTO_DRIVE, DetectionEvent.MAYBE_IN_DRIVE, null, ZDRTripStartReason.NoPowerLocationDisplacement);

                            // If the first call leaves no trip manager, startTrip is tried once
                            // more with the same arguments.
                            if (sdk.tripManager == null) {
                                sdk.startTrip(TripService.MAYBE_START_AUTO_DRIVE, DetectionEvent.MAYBE_IN_DRIVE, null, ZDRTripStartReason.NoPowerLocationDisplacement);
                            }

                        }
                    }
                }
            });
        }

        // Only fixes that passed the mode, trip and time filters above reach the smoother.
        gpsSmoother.addLocation(gpsBuilder.build());
    }

}
