/*
 * Keeps a shared network-status message in step with the device's radio state while a subclass
 * fragment is resumed. Between onResume and onPause a broadcast receiver listens for
 * airplane-mode, connectivity and signal-strength actions. On each broadcast, and once on resume,
 * the code reads the state through Connectivity and picks one of three NetworkStatus reasons for
 * GpsAndNetworkUtils. It also logs airplane-mode transitions to Rollbar.
 */
package com.evladex.driver.views.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.evladex.chauffeur.model.eventbus.OnGpsAndNetworkStatusMessage.NetworkStatus;
import com.evladex.driver.helpers.Connectivity;
import com.evladex.driver.helpers.GpsAndNetworkUtils;
import com.rollbar.android.Rollbar;

public abstract class NetworkAwareFragment extends FragmentBase {

    private static final String ACTION_SIGNAL_STRENGTH_CHANGED = "android.intent.action.SIG_STR";
    private BroadcastReceiver connectivityReceiver;
    /**
     * Static, so one flag is shared by every instance; it records whether an activation was
     * logged, so each on/off transition is reported once.
     */
    private static boolean isAirplaneModeSet = false;

    @Override
    public void onResume() {
        super.onResume();
        registerReceivers();
        // Checking right after registering makes the status current without waiting for the next
        // broadcast.
        updateWeakSignal();
    }

    @Override
    public void onPause() {
        unregisterReceivers();
        super.onPause();
    }

    private void registerReceivers() {
        // A new receiver is built on every resume; this field holds the one that
        // unregisterReceivers later removes.
        connectivityReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updateWeakSignal();
            }
        };

        Context context = getContext();
        if (context != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            filter.addAction(ACTION_SIGNAL_STRENGTH_CHANGED);
            context.registerReceiver(connectivityReceiver, filter);
        }
    }

    private void unregisterReceivers() {
        Context context = getContext();
        if (context != null) {
            context.unregisterReceiver(connectivityReceiver);
        }
    }

    private void updateWeakSignal() {
        Context context = getContext();
        if (context == null) return;

        boolean isAirplaneMode = Connectivity.isAirplaneModeOn(context);
        boolean isSignalWeak = !Connectivity.isConnectedFast(context);
        onSignalChanged(isAirplaneMode, isSignalWeak);
    }

    private void onSignalChanged(boolean isAirplaneMode, boolean isSignalWeak) {
        // Airplane mode takes priority over a weak signal, and a weak signal over OK. Example:
        // airplane on, then off with a slow link, then a fast one. This logs "activated" at the
        // first step, keeps the flag set through the weak-signal step, and logs "deactivated" only
        // at the OK step.
        if (isAirplaneMode) {
            if (!isAirplaneModeSet) {
                isAirplaneModeSet = true;
                Rollbar.instance().error("Airplane mode activated");
            }
            GpsAndNetworkUtils.setNetworkStatusMessage(NetworkStatus.REASON_IS_AIRPLANE_MODE);
        } else if (isSignalWeak) {
            GpsAndNetworkUtils.setNetworkStatusMessage(NetworkStatus.REASON_IS_SIGNAL_WEAK);
        } else {
            if (isAirplaneModeSet) {
                isAirplaneModeSet = false;
                Rollbar.instance().error("Airplane mode deactivated");
            }
            GpsAndNetworkUtils.setNetworkStatusMessage(NetworkStatus.REASON_IS_SIGNAL_OK);
        }
    }
}
