package com.gallevo.sdk.data;

import com.gallevo.sdk.utilities.GeoMath;

/**
 * One location fix. Course, accuracy and speeds are -1 when the fix did not report them.
 */
public class GPS extends DataPoint {
  public double latitude;
  public double longitude;
  // Metres above sea level.
  public int altitude;
  // Degrees from north.
  public int course = -1;
  // Metres.
  public int horizontalAccuracy = -1;
  // Metres per second as reported with the fix.
  public double rawSpeed = -1;
  // Metres per second estimated from the neighbouring fixes.
  public double estimatedSpeed = -1;
  // Position after smoothing over the neighbouring fixes.
  public double smoothedLatitude;
  public double smoothedLongitude;

  public GPS() {
  }

  /**
   * Distance in metres to the other fix.
   */
  public double distanceFrom(GPS other) {
    // Plain distance between the raw positions, ignoring the smoothed ones; a null other throws
    // NullPointerException.
    return GeoMath.distanceMeters(latitude, longitude, other.latitude, other.longitude);
  }

  @Override
  public boolean equals(Object o) {
    if (!super.equals(o)) return false;
    GPS gps = (GPS) o;
    // Double.compare counts NaN equal to NaN and tells 0.0 from -0.0.
    return Double.compare(gps.latitude, latitude) == 0
        && Double.compare(gps.longitude, longitude) == 0
        && altitude == gps.altitude
        && course == gps.course
        && horizontalAccuracy == gps.horizontalAccuracy
        && Double.compare(gps.rawSpeed, rawSpeed) == 0
        && Double.compare(gps.estimatedSpeed, estimatedSpeed) == 0
        && Double.compare(gps.smoothedLatitude, smoothedLatitude) == 0
        && Double.compare(gps.smoothedLongitude, smoothedLongitude) == 0;
  }

  @Override
  public int hashCode() {
    // Uses only fields that equals also compares, so equal fixes hash alike.
    int result = super.hashCode();
    result = 31 * result + Double.valueOf(latitude).hashCode();
    result = 31 * result + Double.valueOf(longitude).hashCode();
    result = 31 * result + altitude;
    result = 31 * result + course;
    return result;
  }

  @Override
  public int uploadSizeBytes() {
    // 6 doubles, 3 ints and the timestamp.
    return 6 * 8 + 3 * 4 + 8;
  }

  /**
   * Defaults match GPS's own, so a field left unset builds the same as on new GPS().
   */
  public static class GpsBuilder {
    public long timestamp;
    public double latitude;
    public double longitude;
    public int altitude;
    public int course = -1;
    public int horizontalAccuracy = -1;
    public double rawSpeed = -1;
    public double estimatedSpeed = -1;
    /**
     * Unlike the speeds, the smoothed position has no -1 default and stays 0 when not set.
     */
    public double smoothedLatitude;
    public double smoothedLongitude;

    /**
     * Each call makes a new GPS, so one builder can produce several fixes.
     */
    public GPS build() {
      GPS gps = new GPS();
      gps.timestamp = timestamp;
      gps.latitude = latitude;
      gps.longitude = longitude;
      gps.altitude = altitude;
      gps.course = course;
      gps.horizontalAccuracy = horizontalAccuracy;
      gps.rawSpeed = rawSpeed;
      gps.estimatedSpeed = estimatedSpeed;
      gps.smoothedLatitude = smoothedLatitude;
      gps.smoothedLongitude = smoothedLongitude;
      return gps;
    }
  }
}
