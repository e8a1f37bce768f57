package com.gallevo.sdk.utilities;

import com.gallevo.sdk.data.GPS;

/**
 * A fix with the smoothed position and estimated speed worked out for it.
 */
public final class LocationSample {
  public long timestamp;
  // The fix as received.
  public GPS gps;
  /**
   * A value of -1 means no speed estimate, and SpeedBandReporter skips samples with a negative
   * speed.
   */
  public double estimatedSpeed = -1;
  public double smoothedLatitude;
  public double smoothedLongitude;
}
