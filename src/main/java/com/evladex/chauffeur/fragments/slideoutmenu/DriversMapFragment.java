/*
 * Shows a Google map with a marker at the driver's last sent location, the device's own location,
 * and clustered markers for drivers fetched from the server. Once Play services are available and
 * the map is ready, it draws the last-tracked marker, zooms to that location or else to the
 * company bounds, enables the my-location layer, starts location updates and builds the cluster
 * manager, which issues the drivers request. The GET_DRIVERS response replaces driversLocations
 * and feeds the cluster manager. The shouldZoomToUser flag is shared by the zoom methods and
 * onLocationChanged, so the camera follows the device only until its first successful zoom.
 * Location updates are requested on map ready, on permission grant and on resume, and removed on
 * pause.
 */
package com.evladex.chauffeur.fragments.slideoutmenu;

import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.activities.MainActivity;
import com.evladex.chauffeur.fragments.adapters.DriversMapClusterRenderer;
import com.evladex.chauffeur.model.DriverLocationPoint;
import com.evladex.chauffeur.model.DriverMapClusterItem;
import com.evladex.chauffeur.model.eventbus.LastSentDriverLocationMessage;
import com.evladex.chauffeur.model.realm.DriverRepositoryV3;
import com.evladex.chauffeur.network.WebRequestManager;
import com.evladex.chauffeur.network.responses.WebApiFailure;
import com.evladex.driver.helpers.LocationUtils;
import com.evladex.driver.helpers.PermissionUtils;
import com.evladex.driver.views.base.NetworkAwareFragment;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Implements LocationListener so the fragment itself can be registered with
 * MainActivity.locationManager in getCurrentLocation and unregistered in onPause.
 */
public class DriversMapFragment extends NetworkAwareFragment implements LocationListener, GoogleMap.OnMapClickListener {

    private static final String TAG = DriversMapFragment.class.getSimpleName();

    @BindView(R.id.map)
    MapView mMapView;

    /**
     * Null until a getMapAsync callback assigns it; every zoom, marker and location helper returns
     * early while it is null.
     */
    GoogleMap mGoogleMap;
    ArrayList<LatLng> mMarkerPoints;
    /**
     * Last device coordinates written by onLocationChanged; the initial 0.0 values mean no fix has
     * arrived yet, and zoomToLocation treats a zero coordinate as unset.
     */
    double mLatitude = 0.0;
    double mLongitude = 0.0;
    /**
     * driversLocations is replaced as a whole by loadDrivers on each GET_DRIVERS response and
     * stays null until the first one.
     */
    ArrayList<LatLng> testDriversLocations, driversLocations;
    private ClusterManager<DriverMapClusterItem> mClusterManager;
    /**
     * The single marker drawMarker owns; keeping the reference lets it be removed before
     * redrawing, so repeated resumes do not stack markers while cluster markers are left alone.
     */
    private Marker mLastTrackedMarker;
    /**
     * True until the camera has been centred on the user; zoomToCurrentLocation sets it back to
     * true when there is no last sent location, so the next device fix can zoom.
     */
    boolean shouldZoomToUser = true;

    private void loadTestDrivers() {
        driversLocations = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(loadJSONFromAsset());
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                LatLng location = new LatLng(object.getDouble("lat"), object.getDouble("long"));
                driversLocations.add(location);
            }
        } catch (JSONException exc) {
            // malformed test data is ignored
        }
    }

    /**
     * Converts each point's lat/lon into a LatLng; the parameter shadows the field, hence the
     * explicit this on the field.
     */
    private void loadDrivers(ArrayList<DriverLocationPoint> driversLocations) {
        this.driversLocations = new ArrayList<>();
        for (DriverLocationPoint point : driversLocations) {
            LatLng location = new LatLng(point.lat, point.lon);
            this.driversLocations.add(location);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Maps must be initialised before any CameraUpdateFactory or BitmapDescriptorFactory call.
        MapsInitializer.initialize(mActivity);
    }

    /**
     * Runs inside the map-ready callback, so mGoogleMap is set here. The drivers request is sent
     * only after the manager exists, because the response handler adds items to it.
     */
    private void setUpClusterer() {
        // Initialize the manager with the context and the map.
        mClusterManager = new ClusterManager<>(getContext(), mGoogleMap);

        // Point the map's listeners at the listeners implemented by the cluster
        // manager.
        mClusterManager.setRenderer(new DriversMapClusterRenderer(getContext(), mGoogleMap, mClusterManager));
        // Camera idle events let the manager recluster after each pan or zoom; marker clicks are
        // routed to it so cluster markers react.
        mGoogleMap.setOnCameraIdleListener(mClusterManager);
        mGoogleMap.setOnMarkerClickListener(mClusterManager);

        // Request the drivers; cluster items are added when the response arrives.
        getRequestManager().getDrivers();
    }

    /**
     * Does nothing until drivers have loaded. Each location becomes one cluster item, and
     * cluster() then redraws the markers from the item set.
     */
    private void addClusteringMarkers() {
        if (driversLocations == null) {
            return;
        }
        for (LatLng driver : driversLocations) {
            DriverMapClusterItem item = new DriverMapClusterItem(driver.latitude, driver.longitude);
            mClusterManager.addItem(item);
        }
        mClusterManager.cluster();
    }

    /**
     * Animates to zoom 12 around the given point only when both stored coordinates are non-zero,
     * then clears shouldZoomToUser. For example, a fix at latitude 0.0 does not move the camera
     * and leaves the flag set.
     */
    private void zoomToLocation(double lat, double lng) {
        if (mGoogleMap == null) {
            return;
        }

        if (mLatitude != 0 && mLongitude != 0) {
            LatLng latLng = new LatLng(lat, lng);
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(latLng)
                    .zoom(12)
                    .build();        // Creates a CameraPosition from the builder

            mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            shouldZoomToUser = false;
        }
    }

    /**
     * Reads the sticky LastSentDriverLocationMessage from EventBus without waiting for a new post.
     * Returns true only when the camera was moved; the caller then falls back to company bounds.
     * When the map is null it returns false and leaves the flag unchanged.
     */
    private boolean zoomToCurrentLocation() {
        if (mGoogleMap == null) {
            return false;
        }
        LastSentDriverLocationMessage lastSentDriverLocation = EventBus.getDefault().getStickyEvent(LastSentDriverLocationMessage.class);
        if (lastSentDriverLocation != null && lastSentDriverLocation.location != null) {
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(lastSentDriverLocation.location.getLatitude(), lastSentDriverLocation.location.getLongitude()))
                    .zoom(12)
                    .build();        // Creates a CameraPosition from the builder

            mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            shouldZoomToUser = false;
            return true;
        }

        shouldZoomToUser = true;
        return false;
    }

    /**
     * Bounds come from the stored driver's company bounds through LocationUtils; a null result
     * leaves the camera where it is. Passing the screen width and height lets newLatLngBounds work
     * before the map view has been laid out, with 200 px padding on each side.
     */
    private void zoomToSaasOfficeBounds() {
        if (mGoogleMap == null) {
            return;
        }
        LatLngBounds cityBounds = LocationUtils.getLatLngBounds(new DriverRepositoryV3().getDriver().getSaasCompanyBounds());
        if (cityBounds != null) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(cityBounds,
                    getResources().getDisplayMetrics().widthPixels,
                    getResources().getDisplayMetrics().heightPixels,
                    200);
            mGoogleMap.moveCamera(cameraUpdate);
            mGoogleMap.animateCamera(cameraUpdate);
        }
    }

    private void zoomToCoverAllMarkers() {
        if (mGoogleMap != null && driversLocations != null && driversLocations.size() != 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng driver : driversLocations) {
                builder.include(driver);
            }
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), getResources().getDisplayMetrics().widthPixels,
                    getResources().getDisplayMetrics().heightPixels, 200);
            mGoogleMap.moveCamera(cu);
            mGoogleMap.animateCamera(cu);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The MapView must be bound before its lifecycle calls below, because ButterKnife assigns
        // mMapView here.
        View view = inflater.inflate(R.layout.fragment_drivers_map, container, false);
        unbinder = ButterKnife.bind(this, view);
        //needs to be called so that the view can work
        mMapView.onCreate(savedInstanceState);
        mMapView.onResume();
        try {
            MapsInitializer.initialize(mActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mMarkerPoints = new ArrayList<LatLng>();

        // Without Play services an error dialog with request code 10 is shown and the map is never
        // requested, so mGoogleMap stays null and every map helper becomes a no-op.
        int result = GooglePlayServicesUtil.isGooglePlayServicesAvailable(mActivity);
        if (result != ConnectionResult.SUCCESS) {
            GooglePlayServicesUtil.getErrorDialog(result, mActivity, 10).show();
        } else {
            mMapView.getMapAsync(googleMap -> {
                // The map is stored first because every helper called below checks mGoogleMap;
                // setUpClusterer comes last since it starts the network request.
                mGoogleMap = googleMap;
                drawMarker();
                if (!zoomToCurrentLocation()) {
                    zoomToSaasOfficeBounds();
                }
                mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                mGoogleMap.setBuildingsEnabled(true);
                setLocationEnabled();
                getCurrentLocation();
                setUpClusterer();
            });
        }

        // set the title of the action bar
        mActivity.setTitle(R.string.drivers_map_fragment_title);

        return view;
    }

    // Read the json file from the assets folder
    public String loadJSONFromAsset() {
        String json = null;
        try (InputStream is = mActivity.getAssets().open("test_drivers_locations.json")) {
            int size = is.available();
            byte[] buffer = new byte[size];
            //noinspection ResultOfMethodCallIgnored
            is.read(buffer);
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            Timber.e(ex);
            return null;
        }
        return json;
    }

    /**
     * Needs both a ready map and location permission. The best enabled provider for default
     * Criteria is chosen; its last known fix is passed straight to onLocationChanged so a zoom can
     * happen at once, then updates are requested with a 20000 ms minimum interval and 0 m minimum
     * distance. An empty provider name skips both.
     */
    private void getCurrentLocation() {
        if (mGoogleMap == null || !PermissionUtils.hasLocationPermissions(getActivity())) {
            return;
        }

        LocationManager lm = MainActivity.locationManager;
        String provider = lm.getBestProvider(new Criteria(), true);
        if (!TextUtils.isEmpty(provider)) {
            Location lastKnowLocation = lm.getLastKnownLocation(provider);
            if (lastKnowLocation != null) {
                onLocationChanged(lastKnowLocation);
            }

            lm.requestLocationUpdates(provider, 20000, 0, this);
        }
    }

    /**
     * Without permission it asks for it through PermissionUtils; the answer arrives in
     * onRequestPermissionsResult, which calls this method again.
     */
    private void setLocationEnabled() {
        if (mGoogleMap != null) {
            if (PermissionUtils.hasLocationPermissions(getActivity())) {
                mGoogleMap.setMyLocationEnabled(true);
            } else {
                PermissionUtils.requestLocationPermissionsFromFragment(this);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only a successful grant reruns both steps, so the my-location layer and updates start
        // without reopening the screen.
        if (PermissionUtils.wasSuccessfullyGrantedPermission(requestCode, grantResults)) {
            setLocationEnabled();
            getCurrentLocation();
        }

    }

    /**
     * Returns early if the map is missing, the fragment is detached (mActivity strings are needed)
     * or Play services are unavailable. Any previous last-tracked marker is removed, then a new
     * one is placed at the sticky last sent location if there is one.
     */
    private void drawMarker() {
        if (mGoogleMap == null || !isAdded() || GooglePlayServicesUtil.isGooglePlayServicesAvailable(mActivity) != ConnectionResult.SUCCESS) {
            return;
        }
        mMarkerPoints.clear();
        // Only the previous last tracked marker is removed, so cluster markers stay on screen.
        if (mLastTrackedMarker != null) {
            mLastTrackedMarker.remove();
            mLastTrackedMarker = null;
        }

        MarkerOptions markerOptions = new MarkerOptions();
        LatLng currentPosition;
        // check if there's a last tracked location point
        LastSentDriverLocationMessage lastSentDriverLocation = EventBus.getDefault().getStickyEvent(LastSentDriverLocationMessage.class);
        if (lastSentDriverLocation != null && lastSentDriverLocation.location != null) {
            Log.d(TAG, "lastSentDriverLocation has lat " + lastSentDriverLocation.location.getLatitude() +
                    " lon " + lastSentDriverLocation.location.getLongitude() + " and " +
                    "" + ((System.currentTimeMillis() - lastSentDriverLocation.location.getTime()) > 1000 * 60) + " seconds old");

            currentPosition = new LatLng(lastSentDriverLocation.location.getLatitude(), lastSentDriverLocation.location.getLongitude());
            mMarkerPoints.add(currentPosition);

            markerOptions.position(currentPosition);
            markerOptions.title(mActivity.getString(R.string.last_tracked_loc_title));
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker));

            mLastTrackedMarker = mGoogleMap.addMarker(markerOptions);
        } else {
            Log.d(TAG, "lastSentDriverLocation is null");
        }

        currentPosition = new LatLng(mLatitude, mLongitude);
        mMarkerPoints.add(currentPosition);
    }

    /**
     * ==========================================  LOCATION MANAGER ============================
     */

    @Override
    public void onLocationChanged(Location location) {

        // Stores the fix, and moves the camera only while shouldZoomToUser is set, so after the
        // first successful zoom later updates leave the camera alone.
        mLatitude = location.getLatitude();
        mLongitude = location.getLongitude();

        if (shouldZoomToUser) {
            zoomToLocation(mLatitude, mLongitude);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void successfulDataResponseCallback(Object response, WebRequestManager.Method method, Object... args) {
        // Only GET_DRIVERS is handled; other methods fall through to an empty default.
        switch (method) {
            case GET_DRIVERS:
                // The instanceof test also rejects null; the list's elements are cast unchecked to
                // DriverLocationPoint, so a list of any other type would fail inside loadDrivers.
                if (response != null && response instanceof ArrayList) {
                    loadDrivers((ArrayList<DriverLocationPoint>) response);
                    addClusteringMarkers();
                }
                break;
            default:
        }
    }

    @Override
    public void failedDataResponseCallback(Object response, WebRequestManager.Method method) {
        switch (method) {
            case GET_DRIVERS:
                // A failure is shown only when it is a WebApiFailure; other failure objects are
                // dropped silently.
                if (response instanceof WebApiFailure) {
                    ((WebApiFailure) response).showInAlert(mActivity);
                }
                break;
            default:
        }
    }

    /**  MAP FRAGMENT LIFE CYCLE METHOD **/
    @Override
    public void onResume() {
        super.onResume();
        // mMapView is null when the view was not bound, so the map calls are skipped in that case.
        if (mMapView != null) {
            mMapView.onResume();
            try {
                MapsInitializer.initialize(mActivity);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The last tracked marker is redrawn, and the location updates removed on pause are
            // requested again, on each resume.
            mMapView.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    mGoogleMap = googleMap;
                    drawMarker();
                    getCurrentLocation();
                }
            });

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The static manager can be null; removing the listener stops the 20 s updates registered
        // by getCurrentLocation until onResume requests them again.
        if (MainActivity.locationManager != null) {
            MainActivity.locationManager.removeUpdates(this);
        }
        // Forwards pause to the MapView, which needs every lifecycle event forwarded.
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void beforeOnDestroyView() {
        // Forwards destroy to the MapView; the null check covers a view that was never bound.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Forwards low-memory to the MapView so it can release map resources.
        mMapView.onLowMemory();
    }

    @Override
    public void onMapClick(LatLng latLng) {
    }
}
