// Stand-in for android-maps-utils' GeoJsonFeature: a feature of a GeoJsonLayer with its polygon style.
package com.google.maps.android.data.geojson;

import com.google.maps.android.data.Feature;
import com.google.maps.android.data.Geometry;

public class GeoJsonFeature extends Feature {

    private GeoJsonPolygonStyle polygonStyle = new GeoJsonPolygonStyle();

    public GeoJsonFeature(Geometry geometry, String id) {
        super(geometry, id);
    }

    public GeoJsonPolygonStyle getPolygonStyle() {
        return polygonStyle;
    }

    public void setPolygonStyle(GeoJsonPolygonStyle polygonStyle) {
        // Unlike the library's, this does not redraw.
        this.polygonStyle = polygonStyle;
    }
}
