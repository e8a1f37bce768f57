// Stand-in for Play services' GoogleMap: draws no tiles, but keeps the markers, polylines, polygons, circles, camera and
// settings the code gives it, so a run can read them back; a tap on the MapView goes to the marker, circle, polygon or map
// click listener by the Web Mercator projection, and the map-loaded and camera-idle listeners are told on the main thread.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import android.location.Location;

import com.google.maps.android.PolyUtil;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnCircleClickListener {
        void onCircleClick(Circle circle);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPolygonClickListener {
        void onPolygonClick(Polygon polygon);
    }

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private boolean buildingsEnabled = true;
    private boolean indoorEnabled = true;
    private MapStyleOptions style;
    private final int[] padding = new int[4];
    private OnMapClickListener mapClickListener;
    private OnCircleClickListener circleClickListener;
    private OnCameraIdleListener cameraIdleListener;
    private OnMarkerClickListener markerClickListener;
    private OnPolygonClickListener polygonClickListener;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options, polygons);
        polygons.add(polygon);
        return polygon;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options, circles);
        circles.add(circle);
        return circle;
    }

    /** Removes every marker and shape. */
    public void clear() {
        markers.clear();
        polylines.clear();
        polygons.clear();
        circles.clear();
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public List<Polygon> getPolygons() {
        return new ArrayList<>(polygons);
    }

    public List<Circle> getCircles() {
        return new ArrayList<>(circles);
    }

    /** The move is worked out in the part of the view the padding leaves. */
    public void moveCamera(CameraUpdate update) {
        int width = view.getWidth() > 0 ? Math.max(1, view.getWidth() - padding[0] - padding[2]) : 0;
        int height = view.getHeight() > 0 ? Math.max(1, view.getHeight() - padding[1] - padding[3]) : 0;
        // The new camera is kept as the update gives it, so a zoom outside the map's range stays
        // unclamped, unlike Play services, which limits zoom to the map's minimum and maximum.
        camera = update.move.apply(camera, width, height);
        handler.post(() -> {
            if (cameraIdleListener != null) {
                cameraIdleListener.onCameraIdle();
            }
        });
    }

    /** With nothing drawn there is nothing to animate: the camera moves at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    void setCameraPosition(CameraPosition camera) {
        this.camera = camera;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // Only the flag is recorded: no location dot or button appears and no permission is
        // checked, whereas Play services throws SecurityException without a location permission.
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setBuildingsEnabled(boolean enabled) {
        buildingsEnabled = enabled;
    }

    public boolean isBuildingsEnabled() {
        return buildingsEnabled;
    }

    public boolean setIndoorEnabled(boolean enabled) {
        indoorEnabled = enabled;
        // True is always returned, while Play services returns false when indoor maps can't be
        // enabled, as when another map already has them.
        return true;
    }

    public boolean isIndoorEnabled() {
        return indoorEnabled;
    }

    /** False when the style is not a JSON array of style rules; the style is kept only when it is one. */
    public boolean setMapStyle(MapStyleOptions style) {
        if (style != null) {
            try {
                // Only the JSON syntax and the top-level array are checked; Play services also
                // returns false for unknown feature types, element types or styler keys.
                new JSONArray(style.getJson());
            } catch (JSONException e) {
                return false;
            }
        }
        this.style = style;
        return true;
    }

    public MapStyleOptions getMapStyle() {
        return style;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnCircleClickListener(OnCircleClickListener listener) {
        circleClickListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** A tap at view pixel (x, y): a marker within 24 px, else a clickable circle or polygon holding the point, else the map. */
    void onTap(float x, float y) {
        LatLng point = fromScreen(x, y);
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            float[] at = toScreen(marker.getPosition());
            if (Math.hypot(at[0] - x, at[1] - y) <= 24) {
                // The listener's return value is ignored and nothing else happens, whereas in Play
                // services a missing listener or a false return centres the camera on the marker
                // and opens its info window.
                if (markerClickListener != null) {
                    markerClickListener.onMarkerClick(marker);
                }
                return;
            }
        }
        for (int i = circles.size() - 1; i >= 0; i--) {
            Circle circle = circles.get(i);
            float[] distance = new float[1];
            Location.distanceBetween(circle.getCenter().latitude, circle.getCenter().longitude, point.latitude,
                    point.longitude, distance);
            if (circle.isClickable() && distance[0] <= circle.getRadius()) {
                if (circleClickListener != null) {
                    circleClickListener.onCircleClick(circle);
                }
                return;
            }
        }
        for (int i = polygons.size() - 1; i >= 0; i--) {
            Polygon polygon = polygons.get(i);
            if (polygon.isClickable() && PolyUtil.containsLocation(point, polygon.getPoints(), false)) {
                if (polygonClickListener != null) {
                    polygonClickListener.onPolygonClick(polygon);
                }
                return;
            }
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(point);
        }
    }

    private double worldSize() {
        return 256 * Math.pow(2, camera.zoom);
    }

    /** The camera target sits at the centre of the part of the view the padding leaves. */
    private float[] toScreen(LatLng point) {
        double size = worldSize();
        double dx = ((point.longitude - camera.target.longitude + 540) % 360 - 180) / 360 * size;
        double dy = (mercatorY(camera.target.latitude) - mercatorY(point.latitude)) * size;
        return new float[]{(float) (centerX() + dx), (float) (centerY() + dy)};
    }

    private LatLng fromScreen(float x, float y) {
        double size = worldSize();
        double longitude = camera.target.longitude + (x - centerX()) / size * 360;
        double mercator = mercatorY(camera.target.latitude) - (y - centerY()) / size;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(mercator * 2 * Math.PI))), longitude);
    }

    private float centerX() {
        return (padding[0] + view.getWidth() - padding[2]) / 2f;
    }

    private float centerY() {
        return (padding[1] + view.getHeight() - padding[3]) / 2f;
    }

    /** Web Mercator y of a latitude, as a fraction of the world's height (0 at the equator, north positive). */
    static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
        return Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    public void setOnPolygonClickListener(OnPolygonClickListener listener) {
        polygonClickListener = listener;
    }

    /** Nothing is left to load, so the callback is told at once (on the main thread). */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback != null) {
            handler.post(callback::onMapLoaded);
        }
    }
}
