/*
 * Runs as a foreground service that requests high-accuracy fused location updates while the driver
 * is available, or while a forced-tracking window is open, and republishes each fix on EventBus as
 * sticky messages. Each fix goes through newLocationReceived, which either stops the service when
 * the current driver status is unavailable or re-arms a watchdog alarm and hands the fix to
 * handleMessage. handleMessage also dispatches commands that arrive as start intents: status
 * changes, shutdown, forced-tracking windows and the watchdog itself. The same instance keeps
 * geofences in step with sticky EventBus messages and reports GNSS stops to Rollbar. These paths
 * share the forced-tracking flag, the requestingUpdates state and the pending watchdog alarm.
 */
package com.evladex.chauffeur.services;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.evladex.chauffeur.AppConfig;
import com.evladex.chauffeur.AppJsonTags;
import com.evladex.chauffeur.AppPreferences;
import com.evladex.chauffeur.activities.ImmediatActivity;
import com.evladex.chauffeur.managers.DriverNoLocationTrackingReminderNotificationManager;
import com.evladex.chauffeur.managers.RideActionType;
import com.evladex.chauffeur.model.DriverStatus;
import com.evladex.chauffeur.model.DriverV3;
import com.evladex.chauffeur.model.Ride;
import com.evladex.chauffeur.model.eventbus.GeofenceCreateMessage;
import com.evladex.chauffeur.model.eventbus.GeofenceDeleteAllMessage;
import com.evladex.chauffeur.model.eventbus.GeofenceDeleteMessage;
import com.evladex.chauffeur.model.eventbus.LastKnownDriverLocationMessage;
import com.evladex.chauffeur.model.eventbus.LongPollingLocationChangedMessage;
import com.evladex.chauffeur.model.realm.DriverRepositoryV3;
import com.evladex.chauffeur.network.WebRequestManager;
import com.evladex.chauffeur.providers.NotificationUtility;
import com.evladex.chauffeur.utils.DateExtension;
import com.evladex.chauffeur.utils.DriverStatusManager;
import com.evladex.driver.helpers.GeofenceHelper;
import com.evladex.driver.helpers.PermissionUtils;
import com.evladex.driver.services.GeofenceIntentService;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.rollbar.android.Rollbar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class BackgroundLocationService extends Service
       implements LocationListener, GpsStatus.Listener {

    /**
     * Set to true after every onStartCommand and back to false in onDestroy; it is static so other
     * code can read it without a service instance.
     */
    public static Boolean mIsServiceRunning = false;

    private static final String TAG = BackgroundLocationService.class.getSimpleName();

    // gps/network constants
    public final static int SMALLEST_DISPLACEMENT_DISTANCE = 10;

    //Message types and keys
    public final static int STOP_TRACKING = 0;
    public final static int START_TRACKING = 1;
    public final static int SET_STATUS = 2;
    public final static int SHUT_DOWN = 3;
    /**
     * Besides being an action, this value is passed as arg1 and arg2 by the location callbacks,
     * which lets handleMessage tell a real fix from the watchdog alarm.
     */
    public final static int ON_LOCATION_CHANGED = 4;
    public final static int INIT = 7;
    public final static int FORCE_TRACK_UNTIL = 8;
    public final static int STOP_FORCE_TRACK = 9;


    // Notification id for Scheduled ride
    public final static int SCHEDULED_RIDE_NOTIF_ID = 15702;
    // Notifcaion id for cancelled ride notification
    public final static int CANCELLED_RIDE_NOTIF_ID = 15703;

    private NotificationManager mNotificationManager;

    FusedLocationProviderClient mFusedLocationClient;
    private LocationRequest mLocationRequest;
    Context mContext;
    AppPreferences prefs;
    DriverV3 mDriver;

    /**
     * While true, an unavailable driver status does not stop the service. FORCE_TRACK_UNTIL sets
     * it and STOP_FORCE_TRACK clears it. It lives in the instance, so a recreated service starts
     * with it false.
     */
    boolean mForcedTrack = false;

    private boolean servicesAvailable = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Null means updates were never requested by this instance, which is the only state in
        // which noneLocationDetectedTrack will request them.
        requestingUpdates = null;

        // location retrieved from network or gps
        mContext = this;
        prefs = new AppPreferences(mContext);
        mDriver = new DriverRepositoryV3().getDriver(); //get driver from realm

        // Updates arrive at most every FASTEST_INTERVAL, aim for UPDATE_INTERVAL, and are
        // suppressed until the device has moved at least 10 metres.
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(AppConfig.UPDATE_INTERVAL);
        mLocationRequest.setFastestInterval(AppConfig.FASTEST_INTERVAL);
        mLocationRequest.setSmallestDisplacement(SMALLEST_DISPLACEMENT_DISTANCE);

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        servicesAvailable = servicesConnected();

        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        Timber.e("mDriverStatus : %s", DriverStatusManager.getInstance().getCurrentDriverStatus(mContext).code);
        // Posts the shared foreground notification id; SET_STATUS later re-posts the same id to
        // refresh the notification's contents.
        startForeground(NotificationUtility.FOREGROUND_MODE_NOTIFICATION_ID, NotificationUtility.getForegroundNotification(this) );
        try {
            // INIT only logs, so this call does not depend on the callback or the EventBus
            // registration set up below.
            handleMessage(INIT, 0, 0,null,null);
        }catch (Exception e){
            e.printStackTrace();
        }
        logTrace("OnCreate back service ");

        // Sticky geofence messages posted before this service started are delivered right after
        // registering, so geofences are rebuilt on every start.
        EventBus.getDefault().register(this);

        // Must be created before requestUpdates runs, because requestUpdates passes this callback
        // to the client. Every fix in a batch goes through newLocationReceived one at a time.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult != null) {
                    for (Location location : locationResult.getLocations()) {
                        newLocationReceived(location);
                    }
                }
            }

            @Override
            public void onLocationAvailability(LocationAvailability locationAvailability) {
            }
        };
        // Without location permission no updates are requested here; the fallback alarm is
        // scheduled instead, and the first one that runs with permission calls requestUpdates.
        if (PermissionUtils.hasLocationPermissions(getApplicationContext())){
            requestUpdates();
        } else {
            noneLocationDetectedTrack();
        }
        logTrace("OnConnected back service");
    }
    /**
     * Three states: null means never requested, true means requested, and false means stopped by
     * stopLocationUpdates. A false value is never re-requested by noneLocationDetectedTrack.
     */
    private Boolean requestingUpdates = null;
    private LocationCallback locationCallback;
    private void requestUpdates(){
        requestingUpdates = true;
        // A null looper delivers the callbacks on the calling thread's looper, which is the main
        // thread when called from onCreate.
        mFusedLocationClient.requestLocationUpdates(mLocationRequest, locationCallback, null);
        // Feeds the cached last fix through the same path right away; a null result is ignored by
        // newLocationReceived.
        mFusedLocationClient.getLastLocation().addOnSuccessListener(this::newLocationReceived);
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null){
            locationManager.registerGnssStatusCallback(gnssStatusCallback);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A null intent occurs when the system restarts this sticky service, and then only the
        // running flag is set.
        if(intent != null) {

            if (intent.hasExtra("live_ride")) {
                // The ride id defaults to 0 if missing. A ride is shown and acknowledged only when
                // its sent_at is set and the timeout measured from it has not passed yet.
                int rideId = intent.getIntExtra(AppJsonTags.RIDE_ID_TAG, 0);
                String rideJson = intent.getStringExtra("live_ride");
                Ride currentRide = Ride.create(rideJson);

                   try {
                    if (!TextUtils.isEmpty(currentRide.sent_at) && DateExtension.beforeTimeout(DateExtension.getDate(currentRide.sent_at),currentRide.timeout)) {
                        Intent showImmediateRidesActivityIntent = new Intent(mContext, ImmediatActivity.class);
                        showImmediateRidesActivityIntent.putExtra("live_ride", rideJson);
                        showImmediateRidesActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        showImmediateRidesActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                          getApplicationContext().startActivity(showImmediateRidesActivityIntent);
                        WebRequestManager webRequestManager = new WebRequestManager(mContext, null);
                        webRequestManager.getRequest(RideActionType.ACKNOWLEDGE.getValue(), rideId, "ACKNOWLEDGE", null);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            } else {
                // Without extras, an intent becomes SET_STATUS with status UNAVAILABLE, which
                // stops the service unless forced tracking is on. Alarm intents carry only the
                // action, so for them arg1 is also UNAVAILABLE and arg2 is always 0.
                int action_tag = intent.getIntExtra(AppJsonTags.ACTION_TAG, SET_STATUS);
                int status  = intent.getIntExtra("status", DriverStatus.UNAVAILABLE);
                Timber.w("On Start Command : action %s", getActionString(action_tag));
                Timber.w("On Start Command : status %s", status);
                this.handleMessage(action_tag, status, 0,null,intent);
            }

        }

        mIsServiceRunning = true;
        // Return the correct restart flag
        return START_STICKY;
    }

    private boolean servicesConnected() {
        // Check that Google Play services is available
        int resultCode =
                GooglePlayServicesUtil
                        .isGooglePlayServicesAvailable(this);

        // Checked once in onCreate and kept in servicesAvailable.
        return resultCode == ConnectionResult.SUCCESS;
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus first so no sticky geofence message is handled while updates
        // are being torn down.
        EventBus.getDefault().unregister(this);
        stopLocationUpdates();
        // Cancelling the PendingIntent also stops the pending watchdog alarm from starting the
        // service again. The field is null if the watchdog was never armed.
        if (pendingNonTrackedLocation != null){
            pendingNonTrackedLocation.cancel();
        }
        logTrace("OnDestroy Back Service");
        mIsServiceRunning = false;
        super.onDestroy();
    }

    private void stopLocationUpdates(){
        if (mFusedLocationClient != null){
            mFusedLocationClient.removeLocationUpdates(locationCallback);
            // Set to false rather than null, so a later noneLocationDetectedTrack on this instance
            // will not request updates again.
            requestingUpdates = false;
        }
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The GNSS callback is unregistered only while location permission is held.
        if (locationManager != null && PermissionUtils.hasLocationPermissions(getApplicationContext())){
            locationManager.unregisterGnssStatusCallback(gnssStatusCallback);
        }
    }

    private void newLocationReceived(Location location) {

        // Null fixes, such as an empty last-location result, are dropped entirely. Otherwise an
        // unavailable, unforced driver stops the service after a null location is posted, and any
        // other status re-arms the watchdog and forwards the fix.
        if (location != null){

            // status code 0: driver offline
            if (DriverStatusManager.getInstance().getCurrentDriverStatus(mContext).code == DriverStatus.UNAVAILABLE && !mForcedTrack) {
                logTrace("stop service from on location changed");
                EventBus.getDefault().postSticky(new LongPollingLocationChangedMessage(null));
                stopSelf();
            } else {
                noneLocationDetectedTrack();
                try {
                    handleMessage(ON_LOCATION_CHANGED, ON_LOCATION_CHANGED,ON_LOCATION_CHANGED, location,null);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
            // Posted in both branches, so the last known location is updated even when the service
            // is about to stop.
            EventBus.getDefault().postSticky(new LastKnownDriverLocationMessage(location));
        }
    }

    /**
     * Falls back to the number as text for codes without a case; INIT, for example, logs as "7".
     */
    public String getActionString(int action_tag){
        switch (action_tag){
            case STOP_TRACKING:
                return "STOP_TRACKING";
            case START_TRACKING:
                return "START_TRACKING";
            case SET_STATUS:
                return "SET_STATUS";
            case SHUT_DOWN:
                return "SHUT_DOWN";
            case ON_LOCATION_CHANGED:
                return "ON_LOCATION_CHANGED";
            case FORCE_TRACK_UNTIL:
                return "FORCE_TRACK_UNTIL";
            case STOP_FORCE_TRACK:
                return "STOP_FORCE_TRACK";
        }
        return ""+ action_tag;
    }


    /**
     * Dispatcher for both start-intent commands and fixes. arg1 carries the driver status for
     * intents, or the ON_LOCATION_CHANGED marker for real fixes. location is non-null only for
     * fixes, and intent is non-null only when called from onStartCommand.
     */
    public void handleMessage(int action_tag, int arg1,int arg2, Location location,  Intent intent) {
        switch (action_tag) {

            case INIT:
                logTrace("HandleMessage: what=" + getActionString(action_tag));

                break;

            case SET_STATUS:
                logTrace("HandleMessage: what=" + getActionString(action_tag) + " arg1= " + new DriverStatus(mContext, arg1).name);

                // Re-posting under the foreground id replaces the visible notification with one
                // that reflects the new status.
                Notification notification = NotificationUtility
                        .getForegroundNotification(this);
                mNotificationManager.notify(NotificationUtility.FOREGROUND_MODE_NOTIFICATION_ID,
                        notification);

                if (arg1 == DriverStatus.UNAVAILABLE && !mForcedTrack) {
                    EventBus.getDefault().postSticky(new LongPollingLocationChangedMessage(null));
                    stopSelf();
                }
                break;
            case SHUT_DOWN:
                stopSelf();
                break;

            case ON_LOCATION_CHANGED:
                // the alarm fallback arrives without a location
                if (arg1 != ON_LOCATION_CHANGED && arg2 != ON_LOCATION_CHANGED) {
                    // A watchdog run without a fix re-arms the next check and starts the
                    // no-location reminder alarm, so the reminder keeps running until a real fix
                    // arrives.
                    noneLocationDetectedTrack();
                    new DriverNoLocationTrackingReminderNotificationManager(mContext).startAlarm();
                    break;
                }
                // A real fix cancels the no-location reminder that a previous watchdog run may
                // have started.
                new DriverNoLocationTrackingReminderNotificationManager(mContext).stopAlarm();
                logTrace("Changed location for LongPollingService" + getActionString(action_tag) + " lat " +  location.getLatitude() +  " lon " + location.getLongitude());
                EventBus.getDefault().postSticky(new LongPollingLocationChangedMessage(location));
                break;
            case FORCE_TRACK_UNTIL:
                // Relies on the intent from onStartCommand for the until time. A time that is not
                // after now leaves mForcedTrack unchanged and arms nothing.
                Date date = DateExtension.getDate(intent.getStringExtra(AppJsonTags.UNTIL_TAG));
                if (date.after(new Date())) {
                    mForcedTrack = true;
                    Intent forceTrackTill = new Intent(mContext, BackgroundLocationService.class);
                    forceTrackTill.putExtra(AppJsonTags.ACTION_TAG, STOP_FORCE_TRACK);
                    // Request code 1 with no flags, so a later FORCE_TRACK_UNTIL reuses the same
                    // PendingIntent and replaces the earlier alarm.
                    PendingIntent pForceTrackTill = PendingIntent.getService(mContext, 1, forceTrackTill, 0);
                    // The alarm fires at the until time and starts this service with
                    // STOP_FORCE_TRACK. For example, an until time five minutes ahead logs p2 as
                    // about 300 seconds.
                    android.app.AlarmManager manager = (android.app.AlarmManager) getSystemService(ALARM_SERVICE);

                    Timber.i("force track until p1 " + date.getTime() + " now system : " + System.currentTimeMillis());
                    Timber.i("force track until p2 %s", ((date.getTime() - System.currentTimeMillis()) / 1000));
                    // From Android M on, the alarm is allowed to fire while the device is idle, so
                    // the forced window ends on time.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        manager.setExactAndAllowWhileIdle(android.app.AlarmManager.RTC_WAKEUP, date.getTime(), pForceTrackTill);
                    } else {
                        manager.setExact(android.app.AlarmManager.RTC_WAKEUP, date.getTime(), pForceTrackTill);
                    }
                }
                break;
            case STOP_FORCE_TRACK:
                // Alarm intents carry no status, so arg1 here is the UNAVAILABLE default and the
                // log shows that status name. The stop decision uses the current status from
                // DriverStatusManager instead.
                logTrace("HandleMessage: what=" + getActionString(action_tag) + " arg1= " + new DriverStatus(mContext, arg1).name);
                mForcedTrack = false;
                if (DriverStatusManager.getInstance().getCurrentDriverStatus(mContext).code == DriverStatus.UNAVAILABLE) {
                    stopSelf();
                }
                break;
        }
    }

    public void logTrace(String message) {
        Log.w(TAG, message);
    }

    @Override
    public void onLocationChanged(Location location) {
        if (DriverStatusManager.getInstance().getCurrentDriverStatus(mContext).code == DriverStatus.UNAVAILABLE && !mForcedTrack) {
            logTrace("stop service from on location changed");
            EventBus.getDefault().postSticky(new LongPollingLocationChangedMessage(null));
            stopSelf();
        } else {
            noneLocationDetectedTrack();
            try {
                handleMessage(ON_LOCATION_CHANGED, ON_LOCATION_CHANGED, ON_LOCATION_CHANGED, location, null);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        EventBus.getDefault().postSticky(new LastKnownDriverLocationMessage(location));
    }

    /**
     * Kept so onDestroy can cancel the pending watchdog alarm.
     */
    PendingIntent pendingNonTrackedLocation;
    /**
     * Arms a watchdog that starts the service with ON_LOCATION_CHANGED and no location after
     * WAIT_DETECT_LOCATION_INTERVAL. The same request code and intent give the same PendingIntent,
     * so each call replaces the earlier alarm. With an interval W, a fix at time t moves the check
     * to t+W, and it fires only if no fix arrives in between.
     */
    private void noneLocationDetectedTrack() {
        // Also requests updates the first time this runs with location permission, covering a
        // start that had no permission at onCreate.
        if (requestingUpdates == null && PermissionUtils.hasLocationPermissions(getApplicationContext())){
            requestUpdates();
        }
        Intent i = null;
        i = new Intent(mContext, BackgroundLocationService.class);
        i.putExtra(AppJsonTags.ACTION_TAG, ON_LOCATION_CHANGED);
        pendingNonTrackedLocation = PendingIntent.getService(this, 0, i, 0);

        android.app.AlarmManager manager = (android.app.AlarmManager) getSystemService(ALARM_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            manager.setExactAndAllowWhileIdle(android.app.AlarmManager.RTC_WAKEUP, new Date().getTime() + AppConfig.WAIT_DETECT_LOCATION_INTERVAL, pendingNonTrackedLocation);
        }
        else {
            manager.setExact(android.app.AlarmManager.RTC_WAKEUP, new Date().getTime() + AppConfig.WAIT_DETECT_LOCATION_INTERVAL, pendingNonTrackedLocation);
        }
    }

    /**
     * Cached so every add uses one PendingIntent. Its target differs from the watchdog's, so
     * sharing request code 0 does not make them collide.
     */
    private PendingIntent geoFencePendingIntent;
    private final int GEOFENCE_REQ_CODE = 0;

    private PendingIntent createGeofencePendingIntent() {
        if ( geoFencePendingIntent != null )
            return geoFencePendingIntent;

        Intent intent = new Intent( this, GeofenceIntentService.class );
        return geoFencePendingIntent = PendingIntent.getService(
                this, GEOFENCE_REQ_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT );
    }

    @SuppressLint("MissingPermission")
    private void addGeofence( GeofencingRequest request ) {
        // Without location permission the request is dropped silently, and the success and failure
        // listeners take no action either way.
        if (PermissionUtils.hasLocationPermissions(getApplicationContext())) {
            GeofencingClient geofencingClient =
                    LocationServices.getGeofencingClient(this);
            geofencingClient.addGeofences(request, createGeofencePendingIntent())
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            // Geofences added
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            // Failed to add geofences
                        }
                    });
        }
    }

    private void removeGeofence(List<String> geofences) {
        LocationServices.getGeofencingClient(this).removeGeofences(geofences);
    }

    /*
        Replace the geofence of the message's job
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void geofenceEvent(GeofenceCreateMessage result){
        // Removing the job's old geofence first keeps one geofence per job id when a create
        // message repeats. The id is saved before adding so that delete-all can find it later.
        if (result == null) return;
        int radius          = result.getRadius();
        removeGeofence( String.valueOf(result.getJob().getId()) );
        GeofenceHelper.saveGeofence( this, String.valueOf( result.getJob().getId() ) );
        addGeofence(GeofenceHelper.createGeofenceRequest( GeofenceHelper.geofence( result.getJob(), radius ), radius ));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void geofenceEvent(GeofenceDeleteAllMessage result){
        // Removes every stored id from the client and then clears the store, so a new create
        // starts from an empty list.
        if (result == null) return;
        LocationServices.getGeofencingClient(this).removeGeofences(GeofenceHelper.getGeofences(this));
        GeofenceHelper.clearGeofences(this);
    }

    /*
        Remove geofence event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void geofenceEvent(GeofenceDeleteMessage result){
        if (result == null) return;
        removeGeofence( result.getJobId() );
    }

    /**
     * An empty or null job id is ignored. Otherwise the id is dropped from the local store and
     * then from the geofencing client.
     */
    private void removeGeofence(String jobId) {
        if ( TextUtils.isEmpty(jobId)) return;
        GeofenceHelper.removeGeofence(this, jobId);
        List<String> geofenceIds = new ArrayList<>();
        geofenceIds.add(jobId);
        removeGeofence( geofenceIds );
    }

    /**
     * Android 11 dropped the GpsStatus listener; the GNSS status tells when the GPS stops.
     */
    private final GnssStatus.Callback gnssStatusCallback = new GnssStatus.Callback() {
        // Converts a GNSS stop into the legacy stopped event so both routes end in
        // onGpsStatusChanged.
        @Override
        public void onStopped() {
            onGpsStatusChanged(GpsStatus.GPS_EVENT_STOPPED);
        }
    };

    @Override
    public void onGpsStatusChanged(int event) {
        // Only the stopped event is reported, as a Rollbar error; all other events are ignored.
        if (event == GpsStatus.GPS_EVENT_STOPPED) {
            Rollbar.instance().error("GPS disabled");
        }
    }
}
