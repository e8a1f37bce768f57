/*
 * Runs a chain of long-polling requests that carry the driver's status and, once known, the latest
 * location and the distance travelled since the previous poll. Polling starts only once per
 * service instance, either from onCreate when a start message is waiting, from onStartCommand, or
 * from the first location event. After that, each successful response triggers the next request,
 * and each failure retries after 5 seconds. Location events collect fixes in a list, and each poll
 * sums and resets that list. A check alarm runs while the service is started, and a reminder alarm
 * is started on failure and stopped on success.
 */
package com.evladex.chauffeur.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.evladex.chauffeur.AppPreferences;
import com.evladex.chauffeur.alarms.LongPollingCheckAlarm;
import com.evladex.chauffeur.managers.DriverNoLongPollingReminderNotificationManager;
import com.evladex.chauffeur.model.DriverStatus;
import com.evladex.chauffeur.model.eventbus.LongPollingLocationChangedMessage;
import com.evladex.chauffeur.model.eventbus.LongPollingStartMessage;
import com.evladex.chauffeur.model.realm.DriverRepositoryV3;
import com.evladex.chauffeur.network.WebRequestManager;
import com.evladex.chauffeur.utils.DriverStatusManager;

import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LongPollingService
        extends Service
        implements WebRequestManager.RequestResponseCallback {

    public static final String START_FROM_BOOT = "start_from_boot";
    private static final String TAG = "LongPollingService";

    private Location mLocation;
    Context mContext;
    AppPreferences prefs;

    // locations received since the last poll
    private CopyOnWriteArrayList<Location> previousLocations = new CopyOnWriteArrayList<>();

    /**
     * Set only in onStartCommand. The response callbacks chain another request only while this is
     * true, so a poll started from onCreate alone does not continue.
     */
    boolean mIsServiceRunning = false;

    /**
     * Guards initPolling, so repeated starts and location events never open a second parallel
     * chain.
     */
    boolean startedPolling = false;

    /**
     * Created with the service, so it uses that thread's looper; onDestroy removes its pending
     * retries.
     */
    private final Handler mRetryHandler = new Handler();

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        prefs = new AppPreferences(mContext);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Log.i(TAG, "Service onCreate");

        // only start right away when a start message was posted
        if (EventBus.getDefault().getStickyEvent(LongPollingStartMessage.class) != null) {
            initPolling();
        }
        EventBus.getDefault().removeStickyEvent(LongPollingStartMessage.class);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        Log.i(TAG, "Service onStartCommand");
        mIsServiceRunning = true;

        initPolling();

        // set alarm to make sure polling is current
        LongPollingCheckAlarm alarm = new LongPollingCheckAlarm(mContext);
        alarm.startAlarm();

        // START_STICKY asks the system to recreate the service if it is killed, and onStartCommand
        // then calls initPolling again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {

        Log.i(TAG, "Service onDestroy");

        mIsServiceRunning = false;
        mRetryHandler.removeCallbacksAndMessages(null);


        EventBus.getDefault().unregister(this);

        // stop alarm
        LongPollingCheckAlarm alarm = new LongPollingCheckAlarm(mContext);
        alarm.stopAlarm();

        super.onDestroy();
    }

    /**
     * Runs on a background thread, so the list is copy-on-write to allow concurrent appends and
     * iteration.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void locationChangedEvent(LongPollingLocationChangedMessage locationChangedMessage) {
        previousLocations.add(locationChangedMessage.location);

        // mLocation is assigned after initPolling, so if this event starts the first poll, that
        // poll uses whatever mLocation held before this event.
        initPolling();

        mLocation = locationChangedMessage.location;
    }

    private void initPolling() {
        Log.i(TAG, "Started polling");
        if (!startedPolling) {
            startedPolling = true;
            startLongPolling();
        }
    }

    private void startLongPolling() {
        int driverStatusCode = DriverStatusManager.getInstance().getCurrentDriverStatus(mContext).code;

        // Until a location has arrived, the request carries only the status code.
        if (mLocation == null) {
            WebRequestManager requestManager = new WebRequestManager(mContext, this);
            requestManager.longPolling(driverStatusCode);
        } else {
            float totalTraveledDistance = getTotalTraveledDistanceFromPreviousLocations();
            clearPreviousLocations();
            // The current location is kept as the first point of the next segment, so distance
            // stays continuous from one poll to the next.
            previousLocations.add(mLocation);
            WebRequestManager requestManager = new WebRequestManager(mContext, this);
            requestManager.longPolling(mLocation, driverStatusCode, totalTraveledDistance);
        }
    }

    private float getTotalTraveledDistanceFromPreviousLocations() {

        float totalDistance = 0;
        Location previousLocation = null;

        if (previousLocations == null || previousLocations.isEmpty()) {
            return totalDistance;
        }

        // Sums the gaps between consecutive non-null fixes; a null entry is skipped and the next
        // fix is measured from the last non-null one. For example, fixes A, B and C with A to B at
        // 100 m and B to C at 50 m give 150.
        for (Location location : previousLocations) {
            if (location != null) {
                if (previousLocation != null) {
                    totalDistance += previousLocation.distanceTo(location);
                }

                previousLocation = location;
                Log.d(TAG, "Total distance is now " + totalDistance);
            }
            Log.d(TAG, "From " + previousLocations.size() + " locations");
        }

        return totalDistance;
    }

    private void clearPreviousLocations() {
        previousLocations.clear();
        previousLocations = new CopyOnWriteArrayList<>();
    }

    public static int getLongPollingTimeOut(Context context) {
        AppPreferences preferences = new AppPreferences(context);

        int timeout = preferences.getReferenceTimeout();

        int code = DriverStatusManager.getInstance().getCurrentDriverStatus(context).code;

        // Derives the timeout from the stored reference value, where 0 means unknown. With a
        // reference of 12: available with an active ride gives 12, available without a ride gives
        // min(18, 25) = 18, and any other status gives min(30, 25) = 25. Every branch caps the
        // result at 25.
        if (code == DriverStatus.AVAILABLE) {
            DriverRepositoryV3 driverRepositoryV3 = new DriverRepositoryV3();
            if (driverRepositoryV3.getDriver().hasActiveRide) {
                if (timeout != 0) {
                    timeout = Math.min(timeout, 25); // never go above 25
                } else { // we do not know the current timeout value from server
                    timeout = 10;
                }
            } else if (timeout != 0) { // we need to be online even if there is no ride, but in this case we use not so alert values by default
                timeout = Math.min((int) (timeout * 1.5), 25);
            } else {
                timeout = 15;
            }
        } else if (timeout != 0) { // we need to be online even if there is no ride, but in this case we use not so alert values by default
            timeout = Math.min((int) (timeout * 2.5), 25);
        } else {
            timeout = 25;
        }

        Log.e("LP_TIMEOUT", "" + timeout);
        return timeout;
    }

    @Override
    public void successfulDataResponseCallback(Object response, WebRequestManager.Method method, Object... parameters) {
        switch (method) {
            case LONG_POLLING:

                // A success immediately sends the next request, which keeps the chain going.
                if (mIsServiceRunning) {
                    startLongPolling();
                }

                // stop alarm
                DriverNoLongPollingReminderNotificationManager notificationManager = new DriverNoLongPollingReminderNotificationManager(mContext);
                notificationManager.stopAlarm();

                break;
        }
    }

    @Override
    public void failedDataResponseCallback(Object response, WebRequestManager.Method method) {
        switch (method) {
            // Any failure schedules a single retry; since startedPolling stays true, this retry is
            // the only way the chain continues.
            case LONG_POLLING:

                // Failures, a driver no longer authenticated among them, wait 5 seconds before the
                // next poll to avoid a tight retry loop.
                mRetryHandler.postDelayed(() -> {
                    if (mIsServiceRunning) {
                        startLongPolling();
                    }
                }, 5000);

                // start alarm
                DriverNoLongPollingReminderNotificationManager notificationManager = new DriverNoLongPollingReminderNotificationManager(mContext);
                notificationManager.startAlarm();

                break;
        }
    }
}
