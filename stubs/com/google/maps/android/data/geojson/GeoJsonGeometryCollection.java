// Stand-in for android-maps-utils' GeoJsonGeometryCollection.
package com.google.maps.android.data.geojson;

import com.google.maps.android.data.Geometry;

import java.util.List;

public class GeoJsonGeometryCollection implements Geometry {

    private final List<Geometry> geometries;

    /**
     * Null is accepted; the library throws IllegalArgumentException.
     */
    public GeoJsonGeometryCollection(List<Geometry> geometries) {
        this.geometries = geometries;
    }

    @Override
    public String getGeometryType() {
        return "GeometryCollection";
    }

    public List<Geometry> getGeometries() {
        return geometries;
    }
}
