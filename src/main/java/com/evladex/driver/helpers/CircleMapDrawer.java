/*
 * Draws one clickable circle on a Google map and keeps its handle so clear() can take it off the
 * map.
 */
package com.evladex.driver.helpers;

import android.content.Context;

import androidx.annotation.ColorInt;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;

public class CircleMapDrawer {

    private final Context context;
    private final GoogleMap map;

    private Circle circle;

    public CircleMapDrawer(Context context, GoogleMap map) {
        this.context = context;
        this.map = map;
    }

    public void draw(LatLng center, double radiusInMeters, @ColorInt int fillColor, @ColorInt int strokeColor) {
        // Does nothing if the map, context or center is null. A second draw() overwrites the
        // handle, so clear() then removes only the latest circle.
        if (map != null && context != null && center != null) {

            CircleOptions circleOptions = new CircleOptions()
                    .center(center)
                    .radius(radiusInMeters)
                    .fillColor(fillColor)
                    .strokeColor(strokeColor)
                    .strokeWidth(5f)
                    .clickable(true);
            circle = map.addCircle(circleOptions);
        }
    }

    public void clear() {
        if (circle != null) {
            // Nulling the handle makes repeated clear() calls do nothing.
            circle.remove();
            circle = null;
        }
    }

    public Circle getCircle() {
        return circle;
    }
}
