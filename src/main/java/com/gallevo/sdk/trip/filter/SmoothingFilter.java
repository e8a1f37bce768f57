package com.gallevo.sdk.trip.filter;

/**
 * Estimates gravity from raw accelerometer readings with a low-pass filter. The estimate is only
 * given once the filter has settled, after the first WARM_UP readings.
 */
public final class SmoothingFilter {
  // Weight of the estimate against each new reading.
  private static final float ALPHA = 0.9f;
  /**
   * Readings 1 to 9 return null, and the tenth is the first to return an estimate.
   */
  private static final int WARM_UP = 10;

  private float[] estimate;
  private int count;

  /**
   * @return the gravity estimate in the reading's axes, or null while the filter settles
   */
  public float[] apply(float[] values) {
    if (estimate == null) {
      // The first reading seeds the estimate, so it is copied rather than averaged.
      estimate = new float[]{values[0], values[1], values[2]};
    } else {
      for (int i = 0; i < 3; i++) {
        // For example, an estimate of 9.0 and a reading of 10.0 give 0.9 × 9.0 + 0.1 × 10.0 = 9.1.
        estimate[i] = ALPHA * estimate[i] + (1 - ALPHA) * values[i];
      }
    }
    count++;
    // A copy is returned, so callers cannot alter the filter's state.
    return count < WARM_UP ? null : estimate.clone();
  }
}
