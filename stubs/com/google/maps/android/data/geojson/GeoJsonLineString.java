// Stand-in for android-maps-utils' GeoJsonLineString.
package com.google.maps.android.data.geojson;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.data.Geometry;

import java.util.List;

public class GeoJsonLineString implements Geometry {

    private final List<LatLng> coordinates;

    /**
     * Null is accepted; the library throws IllegalArgumentException.
     */
    public GeoJsonLineString(List<LatLng> coordinates) {
        this.coordinates = coordinates;
    }

    @Override
    public String getGeometryType() {
        return "LineString";
    }

    public List<LatLng> getCoordinates() {
        return coordinates;
    }
}
