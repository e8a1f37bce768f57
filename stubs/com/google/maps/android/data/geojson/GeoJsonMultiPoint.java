// Stand-in for android-maps-utils' GeoJsonMultiPoint.
package com.google.maps.android.data.geojson;

import com.google.maps.android.data.Geometry;

import java.util.List;

public class GeoJsonMultiPoint implements Geometry {

    private final List<GeoJsonPoint> points;

    /**
     * Null is accepted; the library throws IllegalArgumentException.
     */
    public GeoJsonMultiPoint(List<GeoJsonPoint> points) {
        this.points = points;
    }

    @Override
    public String getGeometryType() {
        return "MultiPoint";
    }

    public List<GeoJsonPoint> getPoints() {
        return points;
    }
}
