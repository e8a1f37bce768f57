/*
 * An abstract base fragment that hosts a Google map and gets its location, settings checks and
 * route directions from a bound GpsService. Subclasses supply the MapView and call initializeMap,
 * which leads to onMapReady and stores the map. onResume binds the service, and the connection
 * registers this fragment as the service's callback. The service then calls back with location
 * fixes, settings results and directions, and the fragment turns these into camera moves and route
 * polylines. The permission, settings-dialog and activity-result callbacks loop back into
 * checkGpsStatus and startLocationUpdates until updates can start.
 */
package com.evladex.driver.views.fragments;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.akexorcist.googledirection.model.Direction;
import com.evladex.chauffeur.R;
import com.evladex.driver.data.models.Job;
import com.evladex.driver.helpers.LocationUtils;
import com.evladex.driver.helpers.MapUtils;
import com.evladex.driver.helpers.PermissionUtils;
import com.evladex.driver.helpers.ViewUtils;
import com.evladex.driver.services.GpsService;
import com.evladex.driver.views.base.NetworkAwareFragment;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Polyline;

import java.util.List;

import timber.log.Timber;

public abstract class GpsMapFragment extends NetworkAwareFragment implements OnMapReadyCallback,
        GpsService.GpsServiceCallback, GoogleMap.OnMapLoadedCallback, GoogleMap.OnMapClickListener {

    /**
     * Null until onMapReady runs, so every method that touches the map checks for null first.
     */
    private GoogleMap map;
    /**
     * Key for the MapView's own state, nested inside the fragment's saved state; initializeMap
     * reads the same key back.
     */
    private static final String MAP_VIEW_BUNDLE_KEY = "HomeMapFragment.MAP_VIEW_BUNDLE";
    /**
     * Null until the first fix arrives; onLocationChanged uses that null to tell the first fix
     * from later ones.
     */
    private Location driverLocation;
    private GpsService gpsService;
    /**
     * The current route is drawn as a foreground line over a grey background line; both are
     * replaced together on each new direction.
     */
    private Polyline directionForeground;
    private Polyline directionBackground;
    private List<LatLng> directionPoints;
    /**
     * Set and cleared only by serviceConnection, together with gpsService.
     */
    private boolean serviceBound;

    protected GoogleMap getMap() {
        return map;
    }

    protected Location getDriverLocation() {
        return driverLocation;
    }

    protected List<LatLng> getDirectionPoints() {
        return directionPoints;
    }

    /**
     * May return null, for example before the view exists, so each lifecycle forwarder checks it.
     */
    protected abstract MapView getMapView();

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Reuses a nested bundle if one is already present; otherwise it creates one and attaches
        // it before the MapView writes into it.
        Bundle mapViewBundle = outState.getBundle(MAP_VIEW_BUNDLE_KEY);
        if (mapViewBundle == null) {
            mapViewBundle = new Bundle();
            outState.putBundle(MAP_VIEW_BUNDLE_KEY, mapViewBundle);
        }
        MapView mapView = getMapView();
        if (mapView != null) {
            mapView.onSaveInstanceState(mapViewBundle);
        }
    }

    /**
     * With permission, the my-location layer is switched on; without it, a request is made, and
     * onRequestPermissionsResult calls back here once access is granted.
     */
    private void setLocationEnabled() {
        if (map != null) {
            if (PermissionUtils.hasLocationPermissions(getActivity())) {
                map.setMyLocationEnabled(true);
            } else {
                PermissionUtils.requestLocationPermissionsFromFragment(this);
            }
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The field is assigned first because setLocationEnabled and setMapPadding read it rather
        // than the parameter.
        this.map = googleMap;
        map.setIndoorEnabled(false);
        map.setBuildingsEnabled(false);
        setLocationEnabled();
        map.setOnMapClickListener(this);
        map.setOnMapLoadedCallback(this);
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setMapToolbarEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setIndoorLevelPickerEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        // Starts from the plain layout: no job list and no incoming job, so the bottom padding is
        // 10 dp.
        setMapPadding(false, false);
    }

    /**
     * setMapStyle returns false when the JSON cannot be parsed, and loading a resource that does
     * not exist throws NotFoundException; both are only logged.
     */
    private void setMapStyle() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        try {
            boolean success = map.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                            context, R.raw.style_json));

            if (!success) {
                Timber.e("Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            Timber.e(e, "Can't find style.");
        }
    }

    /**
     * Padding is given in dp and converted to pixels. For example, jobListVisible true with
     * isJobIncoming false gives a bottom of 135 dp; both true gives 215 dp; left, top and right
     * stay at 20, 80 and 80 dp.
     */
    public void setMapPadding(boolean jobListVisible, boolean isJobIncoming) {
        if (map == null) {
            return;
        }
        // Bottom padding leaves room for whatever is overlaid on the map
        int bottomSize = 10;
        if (isJobIncoming && jobListVisible) {
            bottomSize = 215;
        } else if (isJobIncoming) {
            bottomSize = 80;
        } else if (jobListVisible) {
            bottomSize = 135;
        }
        map.setPadding(ViewUtils.dpToPx(20), ViewUtils.dpToPx(80),
                ViewUtils.dpToPx(80), ViewUtils.dpToPx(bottomSize));
    }


    /**
     * MapView needs each host lifecycle event forwarded to it; the forwarders below do the same
     * for stop, pause, resume, destroy and low memory.
     */
    @Override
    public void onStart() {
        super.onStart();
        MapView mapView = getMapView();
        if (mapView != null) {
            mapView.onStart();
        }
    }

    @Override
    public void onStop() {
        MapView mapView = getMapView();
        if (mapView != null) {
            mapView.onStop();
        }
        super.onStop();
    }

    @Override
    public void onPause() {
        MapView mapView = getMapView();
        if (mapView != null) {
            mapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // bindGpsService skips the call only when serviceBound is already true, and that flag is
        // set later, in onServiceConnected.
        bindGpsService();
        MapView mapView = getMapView();
        if (mapView != null) {
            mapView.onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        unbindGpsService();
        MapView mapView = getMapView();
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        MapView mapView = getMapView();
        if (mapView != null) {
            mapView.onLowMemory();
        }
        super.onLowMemory();
    }

    /**
     * Subclasses call this once their view exists so that getMapView returns it. The restored
     * nested bundle is null on a fresh start, and getMapAsync later delivers the map to
     * onMapReady.
     */
    protected void initializeMap(Bundle savedInstanceState) {
        Bundle mapViewBundle = null;
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle(MAP_VIEW_BUNDLE_KEY);
        }
        MapView mapView = getMapView();
        if (mapView != null) {
            mapView.onCreate(mapViewBundle);
            mapView.getMapAsync(this);
        }
    }

    private void bindGpsService() {
        Activity activity = getActivity();
        if (!serviceBound && activity != null) {
            Intent intent = new Intent(activity, GpsService.class);
            // BIND_AUTO_CREATE starts the service if it is not running; the binder arrives
            // asynchronously in serviceConnection.
            activity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    private void unbindGpsService() {
        Activity activity = getActivity();
        if (serviceBound && activity != null) {
            activity.unbindService(serviceConnection);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Only the first fix moves the camera, to zoom 17, and only if the map is ready; later
        // fixes just replace the stored location.
        if (this.driverLocation == null && map != null) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(LocationUtils.getLatLng(location), 17));
        }
        driverLocation = location;
    }


    @Override
    public void onLocationLost(int errorCode) {

    }

    /**
     * Does nothing until the service connection has delivered the service.
     */
    protected void startLocationUpdates() {
        if (serviceBound) {
            if (gpsService != null) {
                gpsService.startLocationUpdates();
            }
        }
    }

    protected void checkGpsStatus() {
        if (serviceBound) {
            // The service answers through onLocationSettingsOK or onLocationSettingsNotOK.
            gpsService.checkSettings();
        }
    }

    protected void queryCurrentJobDirection(List<Job> jobs) {
        if (serviceBound && gpsService != null) {
            Timber.d("Fetching direction to next job");
            // Sends the last known driver location, which is still null before the first fix; the
            // answer arrives in onDirectionReceived.
            gpsService.queryJobDirection(driverLocation, jobs);
        }

    }

    @Override
    public void onLocationSettingsOK() {
        startLocationUpdates();
    }

    @Override
    public void onDirectionReceived(Direction direction, String rawBody, String status) {
        // A "nullLocation" status, a missing direction or a missing map ends the call without
        // drawing anything.
        if (status.equals("nullLocation")) {
            return;
        }
        if (direction == null) {
            return;
        }
        if (map == null) {
            return;
        }
        Context context = getContext();
        // Falls back to black when the fragment has no context to resolve the theme colour.
        int color = Color.BLACK;
        if (context != null) {
            color = ContextCompat.getColor(context, R.color.charcoal);
        }

        directionPoints = MapUtils.extractPoints(direction);
        // Old lines are removed before new ones are added, so only one route is on the map at a
        // time.
        if (directionForeground != null) {
            directionForeground.remove();
        }
        if (directionBackground != null) {
            directionBackground.remove();
        }
        directionForeground = map.addPolyline(MapUtils.getPolylineOptions(color));
        directionBackground = map.addPolyline(MapUtils.getPolylineOptions(Color.GRAY));
        // Zooms the camera to the extracted points before the foreground line is animated over the
        // grey one.
        MapUtils.zoomDirection(map, directionPoints);
        MapUtils.animatePolyLine(directionForeground, directionBackground, directionPoints);

    }

    /**
     * Resets the shared points and removes both route lines from the map.
     */
    public void clearDirection() {
        directionPoints = null;
        if (directionForeground != null) {
            directionForeground.remove();
        }
        if (directionBackground != null) {
            directionBackground.remove();
        }
    }

    @Override
    public void onLocationSettingsNotOK(ResolvableApiException apiException) {
        try {
            // Shows the system dialog that turns location on; its result comes back to
            // onActivityResult under REQUEST_GPS_ACTIVATION.
            apiException.startResolutionForResult(getActivity(), GpsService.REQUEST_GPS_ACTIVATION);
        } catch (IntentSender.SendIntentException e) {
            Timber.e(e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Any successful grant enables the location layer and starts updates. A GPS permission
        // request with exactly one granted result also runs the settings check.
        if (PermissionUtils.wasSuccessfullyGrantedPermission(requestCode, grantResults)) {
            setLocationEnabled();
            startLocationUpdates();
        }
        switch (requestCode) {
            case GpsService.REQUEST_GPS_PERMISSION:
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkGpsStatus();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case GpsService.REQUEST_GPS_ACTIVATION:
                // Once the user accepts the dialog, the check is run again, and it should now
                // reach onLocationSettingsOK.
                if (resultCode == Activity.RESULT_OK) {
                    checkGpsStatus();
                }
                break;
        }
    }


    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The binder is cast to the service's local binder, so the service runs in this
            // process. Registering this fragment as the callback routes every GpsServiceCallback
            // method here.
            GpsService.LocalBinder binder = (GpsService.LocalBinder) iBinder;
            gpsService = binder.getService();
            serviceBound = true;
            gpsService.setupCallback(GpsMapFragment.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            serviceBound = false;
            gpsService = null;
        }
    };
}
