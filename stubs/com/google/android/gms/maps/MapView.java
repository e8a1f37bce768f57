// Stand-in for Play services' MapView: a plain view holding one stand-in GoogleMap, which gets the taps; it keeps the camera across saved state.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public class MapView extends FrameLayout {

    private static final String KEY_CAMERA = "com.google.android.gms.maps.MapView.camera";

    private final GoogleMap map = new GoogleMap(this);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xffe5e3df);
    }

    public void onCreate(Bundle savedInstanceState) {
        double[] camera = savedInstanceState != null ? savedInstanceState.getDoubleArray(KEY_CAMERA) : null;
        if (camera != null) {
            map.setCameraPosition(new CameraPosition(new LatLng(camera[0], camera[1]), (float) camera[2],
                    (float) camera[3], (float) camera[4]));
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.getCameraPosition();
        outState.putDoubleArray(KEY_CAMERA, new double[]{camera.target.latitude, camera.target.longitude,
                camera.zoom, camera.tilt, camera.bearing});
    }

    /** A tap (press and release) goes to the map's click listeners. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a lift is used here: drags and pinches move no camera, unlike Play services'
        // MapView.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            map.onTap(event.getX(), event.getY());
        }
        return true;
    }

    /** The map is handed over on the main thread. */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }
}
