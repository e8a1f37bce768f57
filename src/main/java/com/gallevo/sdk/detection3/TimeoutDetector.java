package com.gallevo.sdk.detection3;

import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.utilities.GeoMath;

/**
 * Ends a trip that stopped moving: it times out once the fixes have stayed within 200 m of one
 * place for 5 minutes. Fixes less accurate than 65 m don't move the place but do advance the
 * clock.
 */
final class TimeoutDetector {
  private static final double STILL_RADIUS_METERS = 200;
  private static final long STILL_TIMEOUT_MS = 5 * 60 * 1000;

  private GPS anchor;
  private long anchorTimestamp;
  private long lastTimestamp;

  TimeoutDetector(long startTime) {
    this.anchorTimestamp = startTime;
    this.lastTimestamp = startTime;
  }

  void processGps(GPS gps) {
    // Taking the max keeps a late, older fix from moving the clock back.
    lastTimestamp = Math.max(lastTimestamp, gps.timestamp);
    if (gps.horizontalAccuracy > 65) {
      return;
    }
    if (anchor == null || GeoMath.distanceMeters(anchor.latitude, anchor.longitude,
        gps.latitude, gps.longitude) > STILL_RADIUS_METERS) {
      anchor = gps;
      anchorTimestamp = gps.timestamp;
    }
  }

  boolean isTimedOut() {
    // Strictly greater: with the anchor at 0, a fix at 300001 ms times out and one at 300000 does
    // not. Until an accurate fix arrives, the start time counts as the anchor time.
    return lastTimestamp - anchorTimestamp > STILL_TIMEOUT_MS;
  }
}
