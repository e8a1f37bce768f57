/*
 * Gives the great-circle distance in meters between two latitude/longitude points given in
 * degrees, using the haversine formula on a sphere of radius 6,371,000 m.
 */
package com.gallevo.sdk.utilities;

public final class GeoMath {
  private static final double R = 6371000;

  public static double distanceMeters(double lat1, double lon1, double lat2, double lon2) {
    double dlat = Math.toRadians(lat2 - lat1);
    double dlon = Math.toRadians(lon2 - lon1);

    double a = Math.sin(dlat / 2) * Math.sin(dlat / 2) +
        Math.sin(dlon / 2) * Math.sin(dlon / 2) * Math.cos(Math.toRadians(lat1))
            * Math.cos(Math.toRadians(lat2));
    double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    return R * c;
  }
}
