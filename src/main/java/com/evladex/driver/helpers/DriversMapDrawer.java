/*
 * Places a marker for each driver location on a Google map using one shared driver icon, tracking
 * the markers in a list. clear() removes every tracked marker from the map and empties the list.
 * drawDrivers appends without removing earlier markers, so two calls without clear() leave both
 * sets on the map.
 */
package com.evladex.driver.helpers;

import android.content.Context;
import android.graphics.Bitmap;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.model.DriverLocationPoint;
import com.evladex.chauffeur.utils.UiUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class DriversMapDrawer {

    private final Context context;
    private final GoogleMap map;

    private List<Marker> driversMarkerList;

    /**
     * Returns the live tracking list, so changes made through it affect what clear() removes.
     */
    public List<Marker> getDriversMarkerList() {
        return driversMarkerList;
    }

    public DriversMapDrawer(Context context, GoogleMap map) {
        this.context = context;
        this.map = map;
        this.driversMarkerList = new ArrayList<>();
    }

    public void drawDrivers(List<DriverLocationPoint> driversList) {
        if (driversList != null && map != null) {
            for (DriverLocationPoint driver : driversList) {
                drawDriver(driver);
            }
        }
    }

    public void clear() {
        for (Marker m : driversMarkerList) {
            m.remove();
        }
        driversMarkerList.clear();
    }

    private void drawDriver(DriverLocationPoint shiftDriver) {
        // Drivers with a missing latitude or longitude are skipped. If the icon bitmap can't be
        // loaded, no marker is added either.
        if (shiftDriver != null && shiftDriver.lat != null && shiftDriver.lon != null) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(shiftDriver.lat, shiftDriver.lon));
            Bitmap bmp = UiUtils.getBitmap(context, R.drawable.ic_map_other_driver);
            if (bmp != null) {
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bmp));
                driversMarkerList.add(map.addMarker(markerOptions));
            }
        }
    }
}
