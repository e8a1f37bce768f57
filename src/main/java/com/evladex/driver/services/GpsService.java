/*
 * Bound service that streams fused location fixes and GPS on/off status to one GpsServiceCallback.
 * It also asks Google Directions for a route to the first job while that job is in WAY_TO. A
 * client binds, takes the instance from LocalBinder, calls setupCallback (which also checks
 * location settings), then calls startLocationUpdates. onDestroy removes the updates and the GPS
 * status listener. The listener field is shared by the fused callback, the settings task
 * listeners, the GPS status handler and the Directions callback. The status paths also publish a
 * global GPS status message through GpsAndNetworkUtils.
 */
package com.evladex.driver.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Binder;
import android.os.IBinder;

import com.akexorcist.googledirection.DirectionCallback;
import com.akexorcist.googledirection.GoogleDirection;
import com.akexorcist.googledirection.model.Direction;
import com.evladex.chauffeur.model.eventbus.OnGpsAndNetworkStatusMessage;
import com.evladex.driver.data.models.Job;
import com.evladex.driver.data.models.JobState;
import com.evladex.driver.helpers.GpsAndNetworkUtils;
import com.evladex.driver.helpers.JobUtils;
import com.evladex.driver.helpers.LocationUtils;
import com.evladex.driver.helpers.PermissionUtils;
import com.evladex.driver.helpers.TimeUtils;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.List;

import javax.annotation.Nonnull;

import timber.log.Timber;

public class GpsService extends Service implements GpsStatus.Listener {
    private static final String TAG = "GpsService";

    public static final int REQUEST_GPS_PERMISSION = 1;
    public static final int REQUEST_GPS_ACTIVATION = 2;

    /**
     * Reason codes passed to onLocationLost: 3 when the GPS provider stops, 4 when fused location
     * becomes unavailable.
     */
    public static final int REASON_GPS_DISABLED = 3;
    public static final int REASON_GPS_SIGNAL_LOST = 4;
    public static final int REASON_GPS_SETTINGS_OK = 5;

    /**
     * Status strings sent to onDirectionReceived when no route is requested, alongside Directions
     * statuses and UNKNOWN_ERROR.
     */
    public static final String REQUEST_RESULT_LOCATION_NULL = "nullLocation";
    public static final String REQUEST_RESULT_NOT_WAY_TO = "notWayTo";

    /**
     * Keeps startLocationUpdates from registering the callback twice; stopLocationUpdates clears
     * it.
     */
    private boolean requestingUpdates;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    /**
     * Only one client callback is held; setting a new one replaces the old, and while it is null
     * no report is sent.
     */
    private GpsServiceCallback listener;
    private final IBinder binder = new LocalBinder();

    public GpsService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onGpsStatusChanged(int event) {
        handleGpsStatus(event);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // locationRequest must exist before checkSettings or startLocationUpdates use it.
        setupLocationRequest();
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                // A batch may hold several fixes; each non-null one is passed to the listener in
                // order.
                for (Location location : locationResult.getLocations()) {
                    if (location != null) {
                        if (listener != null) {
                            listener.onLocationChanged(location);
                        }
                    }
                }
            }

            @Override
            public void onLocationAvailability(LocationAvailability locationAvailability) {
                if (listener == null) {
                    return;
                }

                // if gps settings back to ok, then handle it
                if (locationAvailability.isLocationAvailable()) {
                    listener.onLocationSettingsOK();
                    GpsAndNetworkUtils.setGpsStatusMessage(OnGpsAndNetworkStatusMessage.GpsStatus.REASON_GPS_SETTINGS_OK);
                } else {
                    // Unavailability is reported as signal loss (4), kept apart from GPS being
                    // switched off, which handleGpsStatus reports as 3.
                    GpsAndNetworkUtils.setGpsStatusMessage(OnGpsAndNetworkStatusMessage.GpsStatus.REASON_GPS_SIGNAL_LOST);
                    listener.onLocationLost(REASON_GPS_SIGNAL_LOST);
                }
            }
        };

        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Without location permission at creation, no GPS start or stop events reach
        // handleGpsStatus for this service instance.
        if (manager != null && PermissionUtils.hasLocationPermissions(getApplicationContext())) {
            manager.addGpsStatusListener(this);
        }
    }

    private void setupLocationRequest() {
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Asks for a fix about every 10 000 ms, accepts them as often as every 5 000 ms, and skips
        // updates that moved under 10 m.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setSmallestDisplacement(10);
    }

    @Override
    public void onDestroy() {
        stopLocationUpdates();
        super.onDestroy();
    }

    public void setupCallback(GpsServiceCallback listener) {
        // Running checkSettings here means the new listener soon gets onLocationSettingsOK or
        // onLocationSettingsNotOK from the settings task.
        this.listener = listener;
        checkSettings();
    }

    public void checkSettings() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        SettingsClient client = LocationServices.getSettingsClient(this);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        task.addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(
                    LocationSettingsResponse locationSettingsResponse) {
                // All location settings are satisfied. The client can initialize
                // location requests here.
                if (listener != null) {
                    listener.onLocationSettingsOK();
                }
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@Nonnull Exception e) {
                // Failures that are not ResolvableApiException produce no callback.
                if (e instanceof ResolvableApiException) {
                    final ResolvableApiException apiException = (ResolvableApiException) e;
                    // Location settings are not satisfied, but this can be fixed
                    // by showing the user a dialog.
                    if (listener != null) {
                        listener.onLocationSettingsNotOK(apiException);
                    }
                }
            }
        });
    }

    public void startLocationUpdates() {
        // Returns silently when the client is missing, updates are already running or permission
        // is absent, so repeated calls register only once.
        if (fusedLocationClient == null ||
                requestingUpdates ||
                !PermissionUtils.hasLocationPermissions(getApplicationContext())) {
            return;
        }

        requestingUpdates = true;
        // A null Looper means callbacks run on the calling thread's looper.
        fusedLocationClient.requestLocationUpdates(locationRequest,
                locationCallback,
                null /* Looper */);
        // The cached last fix is passed on at once, but only if it is fresh enough for
        // isLocationValid.
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(new OnSuccessListener<Location>() {
                    public void onSuccess(Location location) {
                        if (location != null && listener != null && isLocationValid(location)) {
                            listener.onLocationChanged(location);
                        }
                    }
                });
    }

    /**
     * Check if provided location was generated less than 1 minute ago
     */
    private boolean isLocationValid(Location location) {
        // Example: a fix 45 000 ms old passes the one-minute bound, while one 61 000 ms old fails.
        return (System.currentTimeMillis() - location.getTime()) < TimeUtils.MILLIS_IN_MINUTE;
    }

    private void stopLocationUpdates() {
        if (fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
            // Cleared so a later startLocationUpdates can register again.
            requestingUpdates = false;
        }

        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Removal uses the same permission check as when the listener was added.
        if (manager != null && PermissionUtils.hasLocationPermissions(getApplicationContext())) {
            manager.removeGpsStatusListener(this);
        }
    }

    /**
     * Send request to compute way to
     */
    public void queryJobDirection(Location location, List<Job> jobs) {
        // Every outcome is reported through the listener, so without one nothing is computed.
        if (listener == null) {
            return;
        }

        if (jobs == null || jobs.isEmpty()) {
            // A null or empty job list gets notWayTo instead of a route.
            listener.onDirectionReceived(null, null, REQUEST_RESULT_NOT_WAY_TO);
            return;
        }
        final Job job = jobs.get(0);
        // Only the first job counts; if it is not in WAY_TO the method returns without telling the
        // listener.
        if (job.getState() == null || !job.getState().equals(JobState.WAY_TO)) {
            return;
        }

        final LatLng from = LocationUtils.getLatLng(location);

        final LatLng to = JobUtils.getLatLng(job);

        // A null device location or a job with no coordinates gets nullLocation.
        if (location == null || to == null) {
            listener.onDirectionReceived(null, null, REQUEST_RESULT_LOCATION_NULL);
            return;
        }

        // Requests a single route with no alternatives. The callback forwards the parsed
        // Direction, the raw body and the status string.
        GoogleDirection.withServerKey("")
                .from(from)
                .to(to)
                .alternativeRoute(false)
                .execute(new DirectionCallback() {
                    @Override
                    public void onDirectionSuccess(Direction direction, String rawBody) {
                        // Only OK responses reach the listener; any other status is only logged.
                        if (direction != null && direction.isOK()) {
                            listener.onDirectionReceived(direction, rawBody, direction.getStatus());
                        }
                        if (direction != null && direction.getStatus() != null) {
                            Timber.d("Result google direction request : %s", direction.getStatus());
                        }
                    }

                    @Override
                    public void onDirectionFailure(Throwable t) {
                        // Network or parsing failures are reported with the fixed status
                        // UNKNOWN_ERROR.
                        listener.onDirectionReceived(null, null, "UNKNOWN_ERROR");
                        Timber.e(t);
                    }
                });
    }

    /**
     * Handle gps status. This is called when gps status changed.
     */
    @SuppressWarnings("deprecation")
    private void handleGpsStatus(int event) {

        if (listener == null) {
            return;
        }

        // GPS_EVENT_STARTED maps to settings OK and GPS_EVENT_STOPPED to onLocationLost(3); other
        // events, such as first fix or satellite status, are ignored.
        if (event == GpsStatus.GPS_EVENT_STARTED) {
            listener.onLocationSettingsOK();
            GpsAndNetworkUtils.setGpsStatusMessage(OnGpsAndNetworkStatusMessage.GpsStatus.REASON_GPS_SETTINGS_OK);
        } else if(event == GpsStatus.GPS_EVENT_STOPPED){
            listener.onLocationLost(REASON_GPS_DISABLED);
            GpsAndNetworkUtils.setGpsStatusMessage(OnGpsAndNetworkStatusMessage.GpsStatus.REASON_GPS_DISABLED);
        }
    }


    /**
     * Implemented by the bound client. onDirectionReceived gets a null direction and body, with
     * one of the status strings above, whenever no route was returned.
     */
    public interface GpsServiceCallback {
        void onLocationChanged(@Nonnull Location location);

        void onLocationLost(int reason);

        void onLocationSettingsNotOK(ResolvableApiException apiException);

        void onLocationSettingsOK();

        void onDirectionReceived(Direction direction, String rawBody, String status);
    }

    public class LocalBinder extends Binder {
        public GpsService getService() {
            // Return this service instance so clients can call public methods
            return GpsService.this;
        }
    }
}
