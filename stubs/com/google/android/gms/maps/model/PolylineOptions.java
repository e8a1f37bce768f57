// Stand-in for Play services' PolylineOptions: the points and look of a polyline added to the map.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {

    private final List<LatLng> points = new ArrayList<>();
    private float width = 10;
    private int color = 0xff000000;
    /**
     * Both caps start null here and accept null, whereas Play services starts each as a butt cap
     * and rejects a null cap.
     */
    private Cap startCap;
    private Cap endCap;
    private int jointType = JointType.DEFAULT;

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            this.points.add(point);
        }
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions startCap(Cap startCap) {
        this.startCap = startCap;
        return this;
    }

    public PolylineOptions endCap(Cap endCap) {
        this.endCap = endCap;
        return this;
    }

    public PolylineOptions jointType(int jointType) {
        this.jointType = jointType;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    public Cap getStartCap() {
        return startCap;
    }

    public Cap getEndCap() {
        return endCap;
    }

    public int getJointType() {
        return jointType;
    }
}
