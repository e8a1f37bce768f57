// Stand-in for Play services' Polygon: a filled shape kept on the map (GoogleMap.getPolygons) until removed.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Polygon {

    private final Collection<? super Polygon> map;
    private final List<LatLng> points;
    private final float strokeWidth;
    private int strokeColor;
    private final int fillColor;
    private final boolean clickable;

    public Polygon(PolygonOptions options, Collection<? super Polygon> map) {
        this.map = map;
        this.points = new ArrayList<>(options.getPoints());
        this.strokeWidth = options.getStrokeWidth();
        this.strokeColor = options.getStrokeColor();
        this.fillColor = options.getFillColor();
        this.clickable = options.isClickable();
    }

    public void remove() {
        map.remove(this);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
    }

    public int getFillColor() {
        return fillColor;
    }

    public boolean isClickable() {
        return clickable;
    }
}
