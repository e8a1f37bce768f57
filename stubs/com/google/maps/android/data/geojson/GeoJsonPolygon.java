// Stand-in for android-maps-utils' GeoJsonPolygon: its rings, the outer one first.
package com.google.maps.android.data.geojson;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.data.Geometry;

import java.util.List;

public class GeoJsonPolygon implements Geometry {

    private final List<List<LatLng>> coordinates;

    /**
     * Null is accepted; the library throws IllegalArgumentException.
     */
    public GeoJsonPolygon(List<List<LatLng>> coordinates) {
        this.coordinates = coordinates;
    }

    @Override
    public String getGeometryType() {
        return "Polygon";
    }

    public List<List<LatLng>> getCoordinates() {
        return coordinates;
    }
}
