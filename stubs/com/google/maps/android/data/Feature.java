// Stand-in for android-maps-utils' Feature: one feature of a data layer, with or without a geometry.
package com.google.maps.android.data;

public class Feature {

    private final String id;
    private final Geometry geometry;

    public Feature(Geometry geometry, String id) {
        this.geometry = geometry;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public boolean hasGeometry() {
        return geometry != null;
    }
}
