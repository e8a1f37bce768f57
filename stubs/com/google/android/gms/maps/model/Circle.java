// Stand-in for Play services' Circle: a circle kept on the map (GoogleMap.getCircles) until removed.
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class Circle {

    private final Collection<? super Circle> map;
    private final CircleOptions options;
    private int strokeColor;

    public Circle(CircleOptions options, Collection<? super Circle> map) {
        this.map = map;
        // The options are kept uncopied, so editing them later changes this circle; Play services
        // copies them on adding.
        this.options = options;
        this.strokeColor = options.getStrokeColor();
    }

    public void remove() {
        map.remove(this);
    }

    public LatLng getCenter() {
        return options.getCenter();
    }

    public double getRadius() {
        return options.getRadius();
    }

    public int getFillColor() {
        return options.getFillColor();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
    }

    public boolean isClickable() {
        return options.isClickable();
    }
}
