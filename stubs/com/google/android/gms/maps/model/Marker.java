// Stand-in for Play services' Marker: a marker kept on the map (GoogleMap.getMarkers) until removed.
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class Marker {

    private final Collection<? super Marker> map;
    private LatLng position;
    private String title;
    private BitmapDescriptor icon;

    public Marker(MarkerOptions options, Collection<? super Marker> map) {
        this.map = map;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.icon = options.getIcon();
    }

    public void remove() {
        map.remove(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
