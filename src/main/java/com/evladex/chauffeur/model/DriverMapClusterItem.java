package com.evladex.chauffeur.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * Another driver's position on the drivers map, grouped into clusters by the map.
 */
public class DriverMapClusterItem implements ClusterItem {

    private final LatLng mPosition;

    public DriverMapClusterItem(double latitude, double longitude) {
        // LatLng clamps latitude to -90..90 and wraps longitude into -180..180.
        mPosition = new LatLng(latitude, longitude);
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }
}
