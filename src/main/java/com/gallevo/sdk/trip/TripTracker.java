package com.gallevo.sdk.trip;

import android.content.Context;
import android.os.Build;

import com.gallevo.sdk.ActiveDriveInfo;
import com.gallevo.sdk.LocationPoint;
import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.data.SensorConfig;
import com.gallevo.sdk.data.Trip;
import com.gallevo.sdk.metrics.events.GpsUsageEvent;
import com.gallevo.sdk.prefs.DataStore;
import com.gallevo.sdk.thrift.ZDRInsurancePeriod;
import com.gallevo.sdk.thrift.ZDRTripStartReason;
import com.gallevo.sdk.thrift.ZDRTripType;
import com.gallevo.sdk.utilities.AndroidCompat;
import com.gallevo.sdk.utilities.GeoMath;
import com.gallevo.sdk.utilities.TimeUtils;
import com.gallevo.sdk.utilities.TripUtils;

/**
 * Tracks trip information in memory.
 */
public final class TripTracker {
  /**
   * Trip information. This is only a partial trip summary until the trip has ended.
   */
  public final Trip trip = new Trip();

  /**
   * True if the trip was started manually.
   */
  public boolean manualStart = false;

  /**
   * Total distance travelled during the trip in meters.
   */
  public double distance = 0.0;

  /**
   * Maximum speed during the trip.
   */
  public double maxSpeed = -1.0;

  /**
   * Last GPS reported.
   */
  public GPS lastGps = null;

  /**
   * Last valid GPS (GPS with a plausible driving speed) reported.
   */
  public GPS lastValidGps = null;

  /**
   * Caches information about the currently ongoing drive.
   */
  private ActiveDriveInfo activeDriveInfo;

  /**
   * Application context
   */
  private final Context context;

  /**
   * Creates an instance of TripTracker.
   *
   * @param tripStartTimestamp Timestamp of trip start.
   * @param trackingId         Tracking ID of the trip
   * @param sessionId          Session ID of the trip
   * @param insurancePeriod    Insurance period under which this trip happened.
   * @param tripStartReason    Reason the trip started.
   */
  public static TripTracker create(final long tripStartTimestamp,
                                   final String trackingId,
                                   final String sessionId,
                                   final ZDRInsurancePeriod insurancePeriod,
                                   final ZDRTripStartReason tripStartReason,
                                   Context context) {
    return new TripTracker(tripStartTimestamp,
        trackingId,
        sessionId,
        insurancePeriod,
        tripStartReason,
        context);
  }

  private TripTracker(final long tripStartTimestamp,
                      final String trackingId,
                      final String sessionId,
                      final ZDRInsurancePeriod insurancePeriod,
                      final ZDRTripStartReason tripStartReason,
                      Context context) {
    // A manual trip is expected to carry a tracking id and an automatic one is not.
    final boolean isManuallyStarted = tripStartReason == ZDRTripStartReason.Manual;
    final boolean invalidTrackingId = trackingId == null || trackingId.isEmpty();

    // The message built on a mismatch is discarded, so construction continues either way.
    if (isManuallyStarted == invalidTrackingId) {
      new StringBuilder()
          .append(tripStartReason.name())
          .append(" trip with invalid tracking id: ")
          .append(trackingId);
    }
    manualStart = isManuallyStarted;

    // Null ids are stored as empty strings, so later code never has to handle null on the Trip.
    trip.trackingId = trackingId != null ? trackingId : "";
    trip.sessionId = sessionId != null ? sessionId : "";
    trip.insurancePeriod = insurancePeriod;
    trip.timestamp = tripStartTimestamp;
    trip.accelerometerFrequency = SensorConfig.getAccelerometerFrequency();
    trip.buildNumber = "android-5.1.0";
    trip.deviceMode = "Device";
    trip.deviceVersion = AndroidCompat.versionString;
    trip.deviceType = Build.MANUFACTURER + "-" + Build.MODEL;

    // The same minimum drive speed threshold, in metres per second, is used by onGps to pick
    // lastValidGps.
    trip.minDriveSpeedMPS = 2.2351999282836914;
    trip.maxIdleTimeSeconds = 300;
    trip.tripTypeV2 = ZDRTripType.Drive;
    trip.tripEndReason = "";
    trip.tripStartReason = tripStartReason;

    this.context = context;

    // Must run after context and trip fields are set, since onGps reads activeDriveInfo and would
    // throw if it were null.
    updateActiveDriveInfo();
  }

  /**
   * Ends the current trip and reports GPS usage during and after the trip.
   */
  public final void endTrip(String tripEndReason,
                            boolean tripHasEnoughGps,
                            DataStore dataStore) {
    final long endTimestamp = TimeUtils.getTimestamp();
    // A manual trip ends now and is always valid. Otherwise it ends at the last plausible-speed
    // fix, or collapses to zero length if there was no such fix after the start.
    if (manualStart) {
      trip.timestampEnd = endTimestamp;
      trip.isValid = true;
    } else if (lastValidGps != null && lastValidGps.timestamp > trip.timestamp) {
      trip.timestampEnd = lastValidGps.timestamp;
      trip.isValid = tripHasEnoughGps;
    } else {
      trip.timestampEnd = trip.timestamp;
      trip.isValid = false;
    }

    trip.tripEndReason = tripEndReason == null ? "" : tripEndReason;

    // The timestamps are in milliseconds; for example, 90,000 ms gives 90.0 seconds.
    double driveTimeSeconds = (trip.timestampEnd - trip.timestamp) / 1000.0;
    trip.driveTime = driveTimeSeconds;

    // A zero-length trip stores -1 as a marker for unknown speed instead of dividing by zero.
    if (0.0 != driveTimeSeconds) {
      trip.averageSpeed = trip.distance / driveTimeSeconds;
    } else {
      trip.averageSpeed = -1.0;
    }
    // This is cleared before the reports; calling onGps after endTrip would throw.
    activeDriveInfo = null;
    final long inTripDuration = trip.timestampEnd - trip.timestamp;
    final int inTripGpsCount = dataStore.query(GPS.class, trip.timestamp,
        trip.timestampEnd, -1).size();
    GpsUsageEvent.broadcast(context, GpsUsageEvent.GpsTripState.inTrip,
        inTripDuration, trip.tripStartReason.name(), inTripGpsCount);

    // The gap between the last valid fix and the actual end time; for a manual trip it is zero.
    final long afterTripDuration = endTimestamp - trip.timestampEnd;
    final int afterTripGpsCount = dataStore.query(GPS.class, trip.timestampEnd,
        endTimestamp, -1).size();
    GpsUsageEvent.broadcast(context, GpsUsageEvent.GpsTripState.afterTripEnd,
        afterTripDuration, trip.tripEndReason, afterTripGpsCount);
  }

  /**
   * Updates the trip distance and maximum speed based on the new gps data.
   */
  public final void onGps(GPS gps) {
    // The maximum speed counts every fix, including those above the plausibility cap.
    maxSpeed = Math.max(maxSpeed, gps.estimatedSpeed);
    // only points with a plausible driving speed are kept as the last valid GPS
    if (!(gps.estimatedSpeed > 100.0) && gps.estimatedSpeed >= 2.2351999282836914) {
      lastValidGps = gps;
    }

    // Distance adds up between consecutive smoothed positions, including implausible-speed fixes;
    // the first fix adds nothing.
    if (lastGps != null) {
      distance += GeoMath.distanceMeters(lastGps.smoothedLatitude,
          lastGps.smoothedLongitude,
          gps.smoothedLatitude,
          gps.smoothedLongitude);
    }
    lastGps = gps;

    // This will avoid us recalculating ActiveDriveInfo every time a new gps comes in
    if (distance - activeDriveInfo.distanceMeters > 20 || activeDriveInfo.currentLocation == null) {
      updateActiveDriveInfo();
    }
  }

  /**
   * Updates the saved activeDriveInfo object and returns it.
   */
  public final ActiveDriveInfo updateActiveDriveInfo() {
    final ActiveDriveInfo activeDriveInfo = new ActiveDriveInfo();
    activeDriveInfo.startTimeMillis = trip.timestamp;
    activeDriveInfo.driveId = String.valueOf(activeDriveInfo.startTimeMillis);
    activeDriveInfo.distanceMeters = this.distance;
    activeDriveInfo.sessionId = TripUtils.emptyIfNull(trip.sessionId);
    activeDriveInfo.trackingId = TripUtils.emptyIfNull(trip.trackingId);

    activeDriveInfo.currentLocation = (lastGps == null ? null :
            new LocationPoint(lastGps.smoothedLatitude, lastGps.smoothedLongitude));

    // With no fix, a time of 0 always exceeds the 30 second limit, so lastGps is never
    // dereferenced while it is null.
    long lastGpsTime = lastGps != null ? lastGps.timestamp : 0;
    // A fix older than 30 seconds reports the speed as -1, meaning unknown.
    if (TimeUtils.getTimestamp() - lastGpsTime > 30 * 1000) {
      activeDriveInfo.currentSpeed = -1;
    } else {
      activeDriveInfo.currentSpeed = lastGps.estimatedSpeed;
    }

    this.activeDriveInfo = activeDriveInfo;
    return this.activeDriveInfo;
  }
}
