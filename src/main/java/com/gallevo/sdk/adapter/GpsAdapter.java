package com.gallevo.sdk.adapter;

import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.swig.CGps;

/**
 * Hands an SDK GPS fix to the native detectors. The fix has no vertical or speed accuracy, so
 * those go in as -1.
 */
public final class GpsAdapter extends CGps {

  public GpsAdapter(GPS gps) {
    // Arguments follow CGps's constructor order: the two -1 values fill the vertical and speed
    // accuracy slots after horizontal accuracy.
    super(gps.latitude, gps.longitude, gps.altitude, gps.rawSpeed, gps.course,
        gps.horizontalAccuracy, -1, -1, gps.timestamp, gps.estimatedSpeed, gps.smoothedLatitude,
        gps.smoothedLongitude);
  }

  /**
   * Passes every value through as given, for callers that do have vertical and speed accuracy.
   */
  public GpsAdapter(double latitude, double longitude, int altitude, double rawSpeed, int course,
                    int horizontalAccuracy, int verticalAccuracy, int speedAccuracy,
                    long timestamp, double estimatedSpeed, double smoothedLatitude,
                    double smoothedLongitude) {
    super(latitude, longitude, altitude, rawSpeed, course, horizontalAccuracy, verticalAccuracy,
        speedAccuracy, timestamp, estimatedSpeed, smoothedLatitude, smoothedLongitude);
  }
}
