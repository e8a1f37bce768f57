/*
 * Keeps one sticky EventBus message that holds both the GPS status and the network status. The set
 * methods merge new values into it, and getMessage turns a bad status into user text.
 */
package com.evladex.driver.helpers;

import android.content.Context;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.model.eventbus.OnGpsAndNetworkStatusMessage;

import org.greenrobot.eventbus.EventBus;

public class GpsAndNetworkUtils {

    public static void setGpsStatusMessage(OnGpsAndNetworkStatusMessage.GpsStatus gpsStatus) {
        setGpsAndNetworkStatusMessage(gpsStatus, null);
    }

    public static void setNetworkStatusMessage(OnGpsAndNetworkStatusMessage.NetworkStatus networkStatus) {
        setGpsAndNetworkStatusMessage(null, networkStatus);
    }

    public static void setGpsAndNetworkStatusMessage(OnGpsAndNetworkStatusMessage.GpsStatus gpsStatus, OnGpsAndNetworkStatusMessage.NetworkStatus networkStatus) {
        OnGpsAndNetworkStatusMessage stickyMessage = EventBus.getDefault().getStickyEvent(OnGpsAndNetworkStatusMessage.class);
        if (stickyMessage == null) {
            // When no message has been posted yet, the new one may carry a null field for the
            // status that was not given.
            EventBus.getDefault().postSticky(new OnGpsAndNetworkStatusMessage(gpsStatus, networkStatus));
        } else {
            // A null argument leaves that status unchanged, and the existing object is changed in
            // place and posted again.
            if (gpsStatus != null) stickyMessage.setGpsStatus(gpsStatus);
            if (networkStatus != null) stickyMessage.setNetworkStatus(networkStatus);
            EventBus.getDefault().postSticky(stickyMessage);
        }
    }

    public static boolean gpsStatusOk(OnGpsAndNetworkStatusMessage.GpsStatus gpsStatus) {
        // A missing status counts as fine.
        if (gpsStatus == null) return true;
        return gpsStatus == OnGpsAndNetworkStatusMessage.GpsStatus.REASON_GPS_SETTINGS_OK;
    }

    public static boolean networkStatusOk(OnGpsAndNetworkStatusMessage.NetworkStatus networkStatus) {
        if (networkStatus == null) return true;
        return networkStatus == OnGpsAndNetworkStatusMessage.NetworkStatus.REASON_IS_SIGNAL_OK;
    }

    public static String getMessage(Context context, OnGpsAndNetworkStatusMessage message) {
        // A GPS problem takes priority: when both statuses are bad, only the GPS text is returned.
        // The result is "" when neither is bad.
        if (message.getGpsStatus() != null && !gpsStatusOk(message.getGpsStatus()))
            return getGpsMessage(context, message.getGpsStatus());
        if (message.getNetworkStatus() != null && !networkStatusOk(message.getNetworkStatus()))
            return getNetworkMessage(context, message.getNetworkStatus());
        return "";
    }

    private static String getGpsMessage(Context context, OnGpsAndNetworkStatusMessage.GpsStatus gpsStatus) {
        if (gpsStatus == null) return "";
        // Only REASON_GPS_DISABLED has a message. Any other status that is not OK returns "".
        switch (gpsStatus) {
            case REASON_GPS_DISABLED:
                return context.getString(R.string.gps_not_enabled);
        }
        return "";
    }

    private static String getNetworkMessage(Context context, OnGpsAndNetworkStatusMessage.NetworkStatus networkStatus) {
        if (networkStatus == null) return "";
        switch (networkStatus) {
            case REASON_IS_AIRPLANE_MODE:
                return context.getString(R.string.no_network_signal);
            case REASON_IS_SIGNAL_WEAK:
                return context.getString(R.string.weak_network_signal);
        }
        return "";
    }

}
