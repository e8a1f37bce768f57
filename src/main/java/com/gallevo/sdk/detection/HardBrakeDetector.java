/*
 * Detects hard brakes from consecutive GPS speeds, keeping one open run between fixes. onGps
 * extends or closes that run, and finishBrake turns a long enough run into a saved and broadcast
 * event. processTripEnd closes a run still open at the trip's end. Both entry points are
 * synchronized because they share the run state.
 */
package com.gallevo.sdk.detection;

import com.gallevo.sdk.data.Event;
import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.data.Motion;
import com.gallevo.sdk.data.SensorAvailability;
import com.gallevo.sdk.handler.BroadcastHelper;
import com.gallevo.sdk.prefs.DataStore;
import com.gallevo.sdk.thrift.ZDREventType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Finds hard brakes in the GPS speed: a run of fixes over which the speed falls at 0.3 g or more,
 * losing at least 4 m/s in all, is one HardBrake event. Its data holds the strongest deceleration
 * of the run as "magnitude_mps2" (negative).
 */
public final class HardBrakeDetector extends DetectorBase {
  /**
   * 0.3 g taken as 0.3 × 9.8 m/s^2.
   */
  private static final double MIN_DECELERATION_MPS2 = 2.94;
  private static final double MIN_SPEED_DROP_MPS = 4.0;
  /**
   * A larger gap between fixes counts as no deceleration, which closes any open run.
   */
  private static final long MAX_FIX_GAP_MS = 3000;

  private GPS lastGps;
  private GPS brakeStart;
  private GPS brakeEnd;
  private double peakDeceleration;

  public HardBrakeDetector(DataStore dataStore, BroadcastHelper broadcaster,
                           long tripStartTimestamp) {
    super(dataStore, broadcaster, tripStartTimestamp);
  }

  public static boolean isSupported(SensorAvailability sensors) {
    return sensors.isAvailable("gps");
  }

  @Override
  public synchronized void onGps(GPS gps) {
    // Fixes without a speed estimate or with a rough position are skipped.
    if (gps.estimatedSpeed < 0 || gps.horizontalAccuracy > 65) {
      return;
    }
    if (lastGps != null) {
      long dt = gps.timestamp - lastGps.timestamp;
      // Going from 20 to 16 m/s in 1000 ms gives (20 − 16) × 1000 / 1000 = 4 m/s^2, enough to
      // count. A gap of 0, a negative gap or a gap over 3 s gives 0.
      double deceleration = dt > 0 && dt <= MAX_FIX_GAP_MS
          ? (lastGps.estimatedSpeed - gps.estimatedSpeed) * 1000.0 / dt : 0;
      if (deceleration >= MIN_DECELERATION_MPS2) {
        if (brakeStart == null) {
          // The run starts at the fix before the first hard step, so its speed drop counts from
          // the speed before braking.
          brakeStart = lastGps;
          peakDeceleration = 0;
        }
        brakeEnd = gps;
        peakDeceleration = Math.max(peakDeceleration, deceleration);
      } else {
        finishBrake();
      }
    }
    // Skipped fixes never become lastGps, so the next dt spans over them.
    lastGps = gps;
  }

  @Override
  public void onMotion(Motion motion) {
  }

  @Override
  public synchronized void processTripEnd(long tripEndTimestamp) {
    finishBrake();
  }

  private void finishBrake() {
    // A single step from 10 to 7 m/s in 1 s decelerates at 3 m/s^2 but drops only 3 m/s, so it
    // gives no event. Three such steps from 15 to 6 m/s drop 9 m/s and give one event.
    if (brakeStart != null
        && brakeStart.estimatedSpeed - brakeEnd.estimatedSpeed >= MIN_SPEED_DROP_MPS) {
      Event event = new Event();
      event.eventType = ZDREventType.HardBrake;
      event.timestamp = brakeStart.timestamp;
      event.timestampEnd = brakeEnd.timestamp;
      event.eventDetectorId = "sdk_hardbrake_v1";
      event.latitudeStart = brakeStart.latitude;
      event.longitudeStart = brakeStart.longitude;
      event.latitudeEnd = brakeEnd.latitude;
      event.longitudeEnd = brakeEnd.longitude;
      try {
        event.data = new JSONObject()
            .put("magnitude_mps2", -peakDeceleration)
            .put("speed_start_mps", brakeStart.estimatedSpeed)
            .put("speed_end_mps", brakeEnd.estimatedSpeed)
            .toString();
      } catch (JSONException e) {
        event.data = "{}";
      }
      saveAndSendEvent(event);
    }
    // The run is cleared whether or not it made an event, but lastGps stays, so the next hard step
    // can open a new run.
    brakeStart = null;
    brakeEnd = null;
  }
}
