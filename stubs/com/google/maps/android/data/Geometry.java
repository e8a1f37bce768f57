// Stand-in for android-maps-utils' Geometry: a GeoJSON geometry, named by its type ("Point", "Polygon"...).
package com.google.maps.android.data;

public interface Geometry {
    String getGeometryType();
}
