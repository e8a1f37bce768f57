/*
 * Watches location permission, location mode and Wi-Fi broadcasts, and passes their changes to a
 * LocationStatusTracker. handleIntent moves main-thread deliveries onto the background handler.
 * handleBroadcast then compares each fresh reading with the tracker's cached or stored value and
 * acts only on a real change. A permission change is saved and reported. A Wi-Fi or location-mode
 * change starts the tracker's asynchronous settings check. The tracker is shared with its owner,
 * so its wifiState field and preference store are read and written from both sides.
 */
package com.gallevo.sdk.trip;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;

import com.gallevo.sdk.handler.GallevoImpl;
import com.gallevo.sdk.handler.BaseReceiver;
import com.gallevo.sdk.handler.BroadcastHelper;
import com.gallevo.sdk.utilities.AndroidCompat;
import com.gallevo.sdk.utilities.LooperChecks;
import com.gallevo.sdk.handler.BackgroundHandler;

final public class LocationReceiver extends BaseReceiver {
  LocationStatusTracker tracker;

  /**
   * Guards unregister so that a second call, or a call before registration, does nothing.
   */
  boolean registered = false;

  private Context context;

  public LocationReceiver(Context context, LocationStatusTracker tracker) {
    // The application context is kept, and the permission branch of handleBroadcast uses it rather
    // than the context passed with each broadcast.
    this.context = context.getApplicationContext();
    this.tracker = tracker;
  }

  /**
   * Matches the action that LocationUpdatesManager.connectIfPermitted broadcasts before it
   * connects.
   */
  public static IntentFilter getPermissionFilter() {

    IntentFilter filter = new IntentFilter();
    filter.addAction("com.gallevo.sdk.LOCATION_PERMISSION");
    filter.addAction("com.gallevo.sdk.LOCATION_SETTINGS");
    return filter;
  }

  public final void unregister(Context context) {
    // After one pass the flag is false, so repeated calls are no-ops.
    if (registered) {
      unregister(BroadcastHelper.getInstance(context));
      context.unregisterReceiver(this);
      registered = false;
    }
  }

  public static IntentFilter getSettingsFilter() {
    IntentFilter filter = new IntentFilter();
    // For settings check changes
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      // MODE_CHANGED_ACTION exists from API 19 (KITKAT); older releases only report provider
      // changes.
      filter.addAction(LocationManager.MODE_CHANGED_ACTION);
    } else {
      filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
    }

    filter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
    filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
    return filter;
  }


  @Override
  public final synchronized void handleIntent(final Context context, final Intent intent) {

    // Work that arrives on the main looper is re-posted, so the settings and preference reads
    // never run on the UI thread.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      BackgroundHandler.postWithContext(context, new Runnable() {
        @Override public void run() {
          handleBroadcast(context.getApplicationContext(), intent);
        }
      });
    } else {
      // Off the main thread the caller must already be on the looper the SDK expects; the check
      // enforces that.
      LooperChecks.checkOnExpectedLooper();
      handleBroadcast(context, intent);
    }
  }

  private void handleBroadcast(Context context, Intent intent) {
    String action = intent.getAction();

    if (action.equals("com.gallevo.sdk.LOCATION_PERMISSION") && AndroidCompat.isSdkAtLeast23()) {

      // The permission is checked again here instead of being read from the broadcast's extra, so
      // the stored state follows the real grant.
      boolean locationPermissionGranted = AndroidCompat.checkPermission(this.context,
          "android.permission.ACCESS_FINE_LOCATION");

      if (tracker.preferenceStore.isLocationPermissionState() != locationPermissionGranted) {

        tracker.onPermissionChanged(this.context, locationPermissionGranted);
        // onPermissionChanged has already saved this value, so the stored state equals
        // locationPermissionGranted when the next line reads it.
        tracker.savePermissionState(locationPermissionGranted);

        // The SDK is told only on a change to granted; a revocation is saved and broadcast but not
        // forwarded.
        if (tracker.preferenceStore.isLocationPermissionState()) {
          GallevoImpl.getOrCreate(this.context).onLocationPermissionGranted();
        }
      }


    } else {

      if (action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {

        intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);

        int currentWifiState = tracker.getWifiState(context);

        if (tracker.wifiState != currentWifiState) {

          // Transitional states such as enabling or disabling are ignored, so the cached state
          // only ever holds a settled on or off value, and the settings check runs once per
          // settled change.
          if (currentWifiState == WifiManager.WIFI_STATE_DISABLED
              || currentWifiState == WifiManager.WIFI_STATE_ENABLED) {
            tracker.wifiState = currentWifiState;
            tracker.startSettingsCheck(context);
          }

        }

      } else if (action.equals(LocationManager.MODE_CHANGED_ACTION)) {

        int locationMode = tracker.getLocationMode(context);

        // The stored mode is updated after the check starts, so a repeated broadcast with the same
        // mode does not start a second check.
        if (tracker.preferenceStore.getLocationModeState() != locationMode) {
          tracker.startSettingsCheck(context);
          tracker.saveLocationMode(locationMode);
        }
      }
    }
  }
}
