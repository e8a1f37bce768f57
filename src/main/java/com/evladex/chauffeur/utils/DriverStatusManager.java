/*
 * Keeps the driver status code in preferences and changes it only after the server accepts a new
 * one. updateDriverStatus sends the code with the last known position. On success,
 * applyDriverStatus stores it, records it for tracking, tells BackgroundLocationService and resets
 * the on-break reminder; on failure the stored status stays. The picker only reports the tapped
 * status to its listener and leaves sending to the caller. getInstance shares one object, which
 * has no instance fields, so every read goes to preferences.
 */
package com.evladex.chauffeur.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evladex.chauffeur.AppJsonTags;
import com.evladex.chauffeur.fragments.adapters.DriverStatusPickAdapter;
import com.evladex.chauffeur.managers.DriverOnBreakReminderNotificationManager;
import com.evladex.chauffeur.managers.TrackingManager;
import com.evladex.chauffeur.model.DriverStatus;
import com.evladex.chauffeur.model.eventbus.LastKnownDriverLocationMessage;
import com.evladex.chauffeur.network.WebRequestManager;
import com.evladex.chauffeur.network.responses.WebApiFailure;
import com.evladex.chauffeur.services.BackgroundLocationService;
import com.evladex.driver.services.impl.PreferenceService;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;

/**
 * The driver status (unavailable, available, on break): the one stored, the picker, and the
 * change, which the server must accept before the app applies it.
 */
public class DriverStatusManager {

    public interface DriverStatusClickChangeListener {
        void onDriverStatusSelected(int status);
    }

    private static DriverStatusManager sInstance;

    public static DriverStatusManager getInstance() {
        if (sInstance == null) {
            sInstance = new DriverStatusManager();
        }
        return sInstance;
    }

    /**
     * Reads preferences on every call, so a status stored by applyDriverStatus shows at once.
     */
    public DriverStatus getCurrentDriverStatus(Context context) {
        return new DriverStatus(context, new PreferenceService(context).getDriverStatus());
    }

    public boolean isDriverUnavailable(Context context) {
        return getCurrentDriverStatus(context).code == DriverStatus.UNAVAILABLE;
    }

    /**
     * Lists the three statuses, the current one marked; a tap closes the list and hands the
     * status over.
     */
    public void showChangeStatusPickerDialog(Activity activity, final DriverStatusClickChangeListener listener) {
        // Rows come in the order available, on break, unavailable. The current code lets the
        // adapter mark the driver's present status.
        final DriverStatusPickAdapter adapter = new DriverStatusPickAdapter(activity,
                Arrays.asList(DriverStatus.AVAILABLE, DriverStatus.PAUSE, DriverStatus.UNAVAILABLE),
                getCurrentDriverStatus(activity).code);
        final RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        final AlertDialog dialog = new AlertDialog.Builder(activity).setView(recyclerView).create();

        // Because onSingleTapUp returns true, onTouchEvent reports true only on the lift of a tap.
        // Drags and flings return false and still scroll the list.
        final GestureDetector tapDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                // A touch must land on a row and also complete a tap. The dialog is dismissed
                // before the listener runs.
                if (child != null && tapDetector.onTouchEvent(e)) {
                    dialog.dismiss();
                    listener.onDriverStatusSelected(adapter.getItemAtPosition(rv.getChildAdapterPosition(child)));
                    return true;
                }
                return false;
            }
        });
        dialog.show();
    }

    /**
     * Sends the status with the last known position. Once the server accepts it, the status is
     * stored and tracked, location tracking follows it and the on-break reminder is set or
     * cleared; a refusal is shown. A context that listens to requests hears the outcome too.
     */
    public void updateDriverStatus(final Context context, final DriverStatus status) {
        // The context hears the outcome only if it implements the callback; otherwise the status
        // is applied and nobody else is told.
        final WebRequestManager.RequestResponseCallback caller = context instanceof WebRequestManager.RequestResponseCallback
                ? (WebRequestManager.RequestResponseCallback) context : null;

        // A sticky event holds the last posted position, so it exists only if one was posted and
        // not removed. Without it, 0 and 0 are sent as the position.
        LastKnownDriverLocationMessage lastKnown = EventBus.getDefault().getStickyEvent(LastKnownDriverLocationMessage.class);
        Location location = lastKnown != null ? lastKnown.location : null;

        // The position is narrowed from double to float, which keeps about seven significant
        // digits: 48.8566123 goes as about 48.85661.
        new WebRequestManager(context, new WebRequestManager.RequestResponseCallback() {
            @Override
            public void successfulDataResponseCallback(Object response, WebRequestManager.Method method, Object... obj) {
                // Applied before the caller is told, so a caller that reads getCurrentDriverStatus
                // in its callback already sees the new status.
                applyDriverStatus(context, status.code);
                if (caller != null) {
                    caller.successfulDataResponseCallback(response, method, obj);
                }
            }

            @Override
            public void failedDataResponseCallback(Object response, WebRequestManager.Method method) {
                // Only a WebApiFailure is shown to the driver; other failure objects are just
                // passed on.
                if (response instanceof WebApiFailure) {
                    ((WebApiFailure) response).showInAlert(context);
                }
                if (caller != null) {
                    caller.failedDataResponseCallback(response, method);
                }
            }
        }).changeDriverState(status.code,
                location != null ? (float) location.getLatitude() : 0,
                location != null ? (float) location.getLongitude() : 0);
    }

    /**
     * Runs only after a server success. On API 26 and later, starting a foreground service means
     * BackgroundLocationService must call startForeground soon after, or the system stops the app.
     */
    private void applyDriverStatus(Context context, int status) {
        new PreferenceService(context).setDriverStatus(status);
        TrackingManager.saveDriverStatusAttribute(status);

        Intent intent = new Intent(context, BackgroundLocationService.class);
        intent.putExtra(AppJsonTags.ACTION_TAG, BackgroundLocationService.SET_STATUS);
        intent.putExtra("status", status);
        ContextCompat.startForegroundService(context, intent);

        new DriverOnBreakReminderNotificationManager(context).resetAlarm();
    }
}
