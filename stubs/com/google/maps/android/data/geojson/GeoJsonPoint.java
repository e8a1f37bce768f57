// Stand-in for android-maps-utils' GeoJsonPoint.
package com.google.maps.android.data.geojson;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.data.Geometry;

public class GeoJsonPoint implements Geometry {

    private final LatLng coordinates;

    /**
     * Null is accepted; the library throws IllegalArgumentException.
     */
    public GeoJsonPoint(LatLng coordinates) {
        this.coordinates = coordinates;
    }

    @Override
    public String getGeometryType() {
        return "Point";
    }

    public LatLng getCoordinates() {
        return coordinates;
    }
}
