package com.gallevo.sdk.detection;

import com.gallevo.sdk.data.GPS;

/**
 * A stretch of time, with the fixes at its ends when it was built from GPS.
 */
final class GpsSpan {
  long startTime;
  long endTime;
  GPS startGps;
  GPS endGps;

  /**
   * A zero-length span: both ends are this fix and its time.
   */
  void initFrom(GPS gps) {
    startTime = gps.timestamp;
    endTime = gps.timestamp;
    startGps = gps;
    endGps = gps;
  }
}
