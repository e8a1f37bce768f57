// Stand-in for Play services' CameraUpdateFactory: camera moves, fitting bounds by the Web Mercator projection.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private static final float MAX_ZOOM = 21f;
    private static final int TILE_SIZE = 256;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((current, width, height) ->
                new CameraPosition(latLng, zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate((current, width, height) -> position);
    }

    /** Fits the bounds in the map view; the map must have been laid out. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((current, width, height) -> {
            if (width == 0 || height == 0) {
                throw new IllegalStateException("Map size can't be 0. Most likely, layout has not yet occurred for the map view.");
            }
            return fit(bounds, width, height, padding);
        });
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate((current, mapWidth, mapHeight) -> fit(bounds, width, height, padding));
    }

    private static CameraPosition fit(LatLngBounds bounds, int width, int height, int padding) {
        double dx = (bounds.northeast.longitude - bounds.southwest.longitude + 360.0) % 360.0 / 360.0;
        double dy = GoogleMap.mercatorY(bounds.northeast.latitude) - GoogleMap.mercatorY(bounds.southwest.latitude);
        double zoomX = dx > 0 ? log2((width - 2.0 * padding) / (TILE_SIZE * dx)) : MAX_ZOOM;
        double zoomY = dy > 0 ? log2((height - 2.0 * padding) / (TILE_SIZE * dy)) : MAX_ZOOM;
        // The zoom is capped at 21 in this stub, rather than at the maximum the map allows for
        // that area and map type.
        float zoom = (float) Math.max(0, Math.min(MAX_ZOOM, Math.min(zoomX, zoomY)));
        double centerY = (GoogleMap.mercatorY(bounds.northeast.latitude) + GoogleMap.mercatorY(bounds.southwest.latitude)) / 2.0;
        LatLng target = new LatLng(Math.toDegrees(Math.atan(Math.sinh(centerY * 2 * Math.PI))),
                bounds.getCenter().longitude);
        return new CameraPosition(target, zoom, 0, 0);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
