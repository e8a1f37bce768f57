package com.gallevo.sdk.detection3.walking;

import com.gallevo.sdk.adapter.GpsAdapter;
import com.gallevo.sdk.adapter.MotionAdapter;
import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.data.Motion;
import com.gallevo.sdk.swig.CWalkingDetector;

/**
 * Tells whether the user is walking, from the native walking detector's reports.
 */
public final class WalkingDetector {
  public final CWalkingDetector detector;
  /**
   * Volatile, so a value set in a callback is seen by isWalking on any thread.
   */
  private volatile boolean walking;
  // Kept here so it lives as long as the detector that calls it.
  private final CWalkingDetector.CWalkingDetectorCallback callback;

  public WalkingDetector() {
    callback = new CWalkingDetector.CWalkingDetectorCallback() {
      @Override
      public void walkingDetected(long timestampMs) {
        // Report timestamps are ignored; the latest report wins.
        walking = true;
      }

      @Override
      public void walkingStopped(long timestampMs) {
        walking = false;
      }
    };
    detector = new CWalkingDetector(callback);
  }

  public void processGps(GPS gps) {
    detector.processGps(new GpsAdapter(gps));
  }

  public void processMotion(Motion motion) {
    detector.processMotion(new MotionAdapter(motion));
  }

  public boolean isWalking() {
    // False until the detector first reports walking.
    return walking;
  }
}
