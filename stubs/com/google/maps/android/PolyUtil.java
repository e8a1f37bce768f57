// Stand-in for android-maps-utils' PolyUtil: whether a point lies inside a polygon (even-odd rule, straight edges in degrees).
package com.google.maps.android;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public final class PolyUtil {

    private PolyUtil() {
    }

    /** Edges are taken as straight in latitude/longitude whatever geodesic says; longitudes are measured from the point. */
    public static boolean containsLocation(LatLng point, List<LatLng> polygon, boolean geodesic) {
        boolean inside = false;
        int n = polygon.size();
        // The library uses great circles, or rhumb lines when not geodesic.
        for (int i = 0, j = n - 1; i < n; j = i++) {
            double yi = polygon.get(i).latitude;
            double yj = polygon.get(j).latitude;
            if ((yi > point.latitude) != (yj > point.latitude)) {
                double xi = relativeLongitude(polygon.get(i), point);
                double xj = relativeLongitude(polygon.get(j), point);
                if (xi + (point.latitude - yi) * (xj - xi) / (yj - yi) > 0) {
                    inside = !inside;
                }
            }
        }
        return inside;
    }

    private static double relativeLongitude(LatLng vertex, LatLng point) {
        return ((vertex.longitude - point.longitude) % 360 + 540) % 360 - 180;
    }
}
