// Stand-in for android-maps-utils' GeoJsonMultiLineString.
package com.google.maps.android.data.geojson;

import com.google.maps.android.data.Geometry;

import java.util.List;

public class GeoJsonMultiLineString implements Geometry {

    private final List<GeoJsonLineString> lineStrings;

    /**
     * Null is accepted; the library throws IllegalArgumentException.
     */
    public GeoJsonMultiLineString(List<GeoJsonLineString> lineStrings) {
        this.lineStrings = lineStrings;
    }

    @Override
    public String getGeometryType() {
        return "MultiLineString";
    }

    public List<GeoJsonLineString> getLineStrings() {
        return lineStrings;
    }
}
