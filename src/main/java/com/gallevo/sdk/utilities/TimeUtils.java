package com.gallevo.sdk.utilities;

import android.os.SystemClock;

/**
 * Wall clock and elapsed-realtime helpers. Timestamps are wall clock milliseconds.
 */
public final class TimeUtils {

  private TimeUtils() {
  }

  public static long getTimestamp() {
    return System.currentTimeMillis();
  }

  /**
   * Milliseconds since boot, sleep included.
   */
  public static long getElapsedTime() {
    return SystemClock.elapsedRealtime();
  }

  /**
   * Converts an elapsed-realtime instant in milliseconds, such as a sensor or location fix time,
   * to a wall clock timestamp.
   */
  public static long elapsedToWallClock(long elapsedRealtimeMillis) {
    // For example, wall clock 1,000,000, elapsed 50,000 and a fix at elapsed 48,000 give 998,000.
    // A wall clock change since the fix shifts the result.
    return getTimestamp() - (getElapsedTime() - elapsedRealtimeMillis);
  }
}
