// Stand-in for android-maps-utils' GeoJsonMultiPolygon.
package com.google.maps.android.data.geojson;

import com.google.maps.android.data.Geometry;

import java.util.List;

public class GeoJsonMultiPolygon implements Geometry {

    private final List<GeoJsonPolygon> polygons;

    /**
     * Null is accepted; the library throws IllegalArgumentException.
     */
    public GeoJsonMultiPolygon(List<GeoJsonPolygon> polygons) {
        this.polygons = polygons;
    }

    @Override
    public String getGeometryType() {
        return "MultiPolygon";
    }

    public List<GeoJsonPolygon> getPolygons() {
        return polygons;
    }
}
