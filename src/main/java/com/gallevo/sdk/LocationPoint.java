/*
 * Immutable latitude and longitude pair whose toString prints six decimals under Locale.US, so the
 * separator is a dot.
 */
package com.gallevo.sdk;

import java.util.Locale;

/**
 * A position in degrees.
 */
public class LocationPoint {
  public final double latitude;
  public final double longitude;

  public LocationPoint(double latitude, double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  @Override
  public String toString() {
    return String.format(Locale.US, "(%.6f, %.6f)", latitude, longitude);
  }
}
