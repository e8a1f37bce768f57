package com.gallevo.sdk.sensor;

import android.content.Context;

import com.google.android.gms.location.LocationRequest;
import com.gallevo.sdk.prefs.DataStore;

/**
 * Creates the SDK's sources of location, motion, raw sensor and activity data.
 */
public final class LocationTrackerFactory {

  private LocationTrackerFactory() {
  }

  public static RawSensor create(Context context, RawSensor.RawListener listener) {
    // The listener receives the raw sensor's samples.
    return new RawSensor(context, listener);
  }

  public static ActivityUpdater createActivityUpdater(Context context) {
    return new ActivityUpdater(context);
  }

  /**
   * Fixes are smoothed, saved to the store and broadcast.
   */
  public static LocationSource createLocationSource(Context context, DataStore dataStore,
                                                    LocationRequest request) {
    return new LocationSource(context, dataStore, request);
  }

  /**
   * Motion samples are saved to the store and broadcast.
   */
  public static MotionSensor createMotionSensor(Context context, DataStore dataStore) {
    // Goes through MotionSensor.create rather than a constructor like the other sources.
    return MotionSensor.create(context, dataStore);
  }

  /**
   * The detector starts out stopped. Nothing is requested until start() is called.
   */
  public static NoPowerLocationDetector createNoPowerDetector(Context context) {
    return new NoPowerLocationDetector(context);
  }
}
