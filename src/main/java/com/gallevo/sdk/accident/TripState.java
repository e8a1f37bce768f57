package com.gallevo.sdk.accident;

import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.data.RawAccelerometer;
import com.gallevo.sdk.detection.AccidentDetector;

/**
 * A state of the accident detector during a trip. Each handler returns the state to go on in,
 * which may be this one.
 */
public abstract class TripState {
  protected final AccidentDetector _accidentDetector;
  protected final AccidentSettings _settings;

  /**
   * The detector and settings are kept by reference, so every state built with them shares them.
   */
  protected TripState(AccidentDetector accidentDetector, AccidentSettings settings) {
    _accidentDetector = accidentDetector;
    _settings = settings;
  }

  /**
   * Callers must carry on with the returned state; keeping the old one ignores the transition.
   */
  public abstract TripState onAccelerometer(RawAccelerometer accel);

  public abstract TripState onGps(GPS gps);

  public abstract TripState onTripEnd();

  /**
   * The fix with the highest raw speed recorded from start to end, both included; the latest of
   * equal ones. Null when the detector holds no fix in that time.
   */
  protected final GPS findGps(long start, long end) {
    GPS best = null;
    for (GPS gps : _accidentDetector.getGpsBuffer().getRange(start, end, true, true)) {
      // With >=, a later fix of equal speed replaces the earlier one. A fix without speed (-1)
      // wins only when no faster fix is in range.
      if (best == null || gps.rawSpeed >= best.rawSpeed) {
        best = gps;
      }
    }
    return best;
  }
}
