/*
 * Represents one GPS-derived trail point with position, course and a speed-limit flag. Points are
 * built from GPS readings and compared and hashed by value. They are serialised either to an
 * upload map without the flag or to a JSON object.
 */
package com.gallevo.sdk.data;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Trip trail point built from GPS data.
 */
public class TripTrail extends DataPoint {

  // Position (lat, long) and course from GPS
  public double latitude;
  public double longitude;
  public int course;

  @Override public boolean equals(Object object) {
    // Uses instanceof rather than an exact class check, so a subclass instance can equal a
    // TripTrail.
    if (object instanceof TripTrail) {
      TripTrail otherTripTrail = (TripTrail) object;
      return super.equals(otherTripTrail) &&
          otherTripTrail.latitude == this.latitude &&
          otherTripTrail.longitude == this.longitude &&
          otherTripTrail.course == this.course &&
          otherTripTrail.isSpeedLimitPoint == this.isSpeedLimitPoint;
    } else {
      return false;
    }
  }

  @Override public int hashCode() {
    // XOR of the boxed hashes, so swapping two fields with equal hashes leaves the result
    // unchanged.
    return super.hashCode()
        ^ Double.valueOf(latitude).hashCode()
        ^ Double.valueOf(longitude).hashCode()
        ^ Integer.valueOf(course).hashCode()
        ^ Boolean.valueOf(isSpeedLimitPoint).hashCode();
  }

  @Override
  public Map<String, Object> asMapForUpload() {
      Map<String, Object> map = super.asMapForUpload();
      // The flag stays local and is left out of the upload map.
      map.remove("isSpeedLimitPoint");
      return map;
  }

  /**
   * getTripTrailPoint does not set this flag, so points built from GPS start unflagged.
   */
  public boolean isSpeedLimitPoint = false;

    // Returns a TripTrail object from the GPS point
  public static TripTrail getTripTrailPoint(GPS gps) {
    TripTrail point = new TripTrail();
    point.timestamp = gps.timestamp;
    point.latitude = gps.latitude;
    point.longitude = gps.longitude;
    point.course = gps.course;
    return point;
  }


  /**
   * Writes latitude, longitude, timestamp and course but not the flag. org.json rejects NaN or
   * infinite doubles with JSONException, in which case null is returned.
   */
  public JSONObject toJson() {
    try {
      JSONObject coordinate = new JSONObject();
      coordinate.put("latitude", latitude);
      coordinate.put("longitude", longitude);
      coordinate.put("timestamp", timestamp);
      coordinate.put("course", course);

      return coordinate;
    } catch (JSONException e) {
      return null;
    }
  }

  @Override
  public int uploadSizeBytes() {
    // Fixed size, independent of field values.
    return 28;
  }

}
