package com.evladex.driver.helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Network state checks behind the weak-signal banner.
 */
public final class Connectivity {

    private Connectivity() {
    }

    public static boolean isAirplaneModeOn(Context context) {
        // A missing setting reads as 0, which means off.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    /**
     * True when connected through a network fast enough for the app: Wi-Fi, Ethernet, or a mobile
     * network of 3G speed or better. No connection counts as slow.
     */
    @SuppressWarnings("deprecation")
    public static boolean isConnectedFast(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service, no active network, or a network that is not connected all count as
        // slow.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected() && isConnectionFast(info.getType(), info.getSubtype());
    }

    @SuppressWarnings("deprecation")
    private static boolean isConnectionFast(int type, int subType) {
        // Wi-Fi, Ethernet and every other non-mobile type count as fast.
        if (type != ConnectivityManager.TYPE_MOBILE) {
            return true;
        }
        switch (subType) {
            // Only these 2G-era subtypes and an unknown subtype count as slow. Every other mobile
            // subtype counts as fast, including ones added later.
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return false;
            default:
                return true;
        }
    }
}
