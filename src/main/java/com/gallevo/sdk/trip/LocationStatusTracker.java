/*
 * Keeps the SDK's view of location readiness: fine-location permission, the system location mode
 * and the Play Services settings result. Each value is stored in a PreferenceStore, and work
 * happens only when a fresh reading differs from the stored one. A permission change is broadcast
 * and saved. A mode change starts a LocationSettingsTask on the supplied executor. That task
 * checks the location settings and airplane mode off the main thread, then broadcasts the result
 * if its success state changed. LocationReceiver calls into the same instance and shares its
 * wifiState field and store.
 */
package com.gallevo.sdk.trip;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.gallevo.sdk.GallevoLocationSettingsResult;
import com.gallevo.sdk.handler.BackgroundHandler;
import com.gallevo.sdk.prefs.PreferenceStore;
import com.gallevo.sdk.receiver.Broadcasts;
import com.gallevo.sdk.utilities.AndroidCompat;
import com.gallevo.sdk.utilities.GooglePlayServicesHelper;

import java.util.concurrent.ExecutorService;

public final class LocationStatusTracker {

  public PreferenceStore preferenceStore;
  public LocationSettingsTask settingsTask;
  public ExecutorService executorService;
  /**
   * Last settled Wi-Fi state, seeded at construction and updated only by LocationReceiver when
   * Wi-Fi settles on enabled or disabled.
   */
  int wifiState;

  private static boolean granted;

  public static boolean isGranted() {
    return granted;
  }

  public LocationStatusTracker(Context context, PreferenceStore preferenceStore, ExecutorService service) {
    wifiState = getWifiState(context);
    this.preferenceStore = preferenceStore;
    this.executorService = service;
  }

  /**
   * Returns true only when fine-location permission is held and the mode is high accuracy. Along
   * the way it syncs the stored permission and mode and may start a settings check.
   */
  public final boolean refreshState(Context context) {

    if (granted) {
      return true;
    }

    boolean locationPermission = AndroidCompat.checkPermission(context, "android.permission.ACCESS_FINE_LOCATION");

    // A mismatch with the stored permission is broadcast (API 23+) and saved before the early
    // return below, so a revocation is still recorded.
    if(locationPermission != preferenceStore.isLocationPermissionState()) {
      onPermissionChanged(context, locationPermission);
    }

    if(!locationPermission) {
      return false;
    }

    int locationMode = getLocationMode(context);

    // The check also runs when isLocationPermissionEnabled is set in the store, even if the mode
    // has not changed.
    if (locationMode != preferenceStore.getLocationModeState() || preferenceStore.isLocationPermissionEnabled()) {
      startSettingsCheck(context);
      saveLocationMode(locationMode);
    }

    // For example, permission held with mode BATTERY_SAVING returns false, although the mode is
    // still saved and may start a settings check.
    return locationMode == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY && locationPermission;
  }

  /**
   * The broadcast is sent only on API 23+, where permissions can change at runtime; the new state
   * is saved on every version.
   */
  public final void onPermissionChanged(Context context, boolean isPermissionGranted) {

    if (AndroidCompat.isSdkAtLeast23()) {
      Intent permissionIntent = new Intent("com.gallevo.sdk.location_permission_change");
      permissionIntent.putExtra("data", isPermissionGranted);
      Broadcasts.send(context, permissionIntent);
    }

    savePermissionState(isPermissionGranted);
  }

  final void startSettingsCheck(Context context) {
    if (executorService != null && !executorService.isShutdown()) {
      // An AsyncTask runs once, so each check needs a new instance; a task still PENDING in the
      // executor's queue is reused, which folds bursts of changes into one check, while a RUNNING
      // or FINISHED task is replaced.
      if (settingsTask == null || settingsTask.getStatus() != AsyncTask.Status.PENDING) {
        settingsTask = new LocationSettingsTask(context, preferenceStore);
        settingsTask.executeOnExecutor(executorService);
      }
    }
  }

  static int getWifiState(Context context) {
    return
        ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getWifiState();
  }

  public static boolean hasLocationPermission(Context context) {
    return AndroidCompat.checkPermission(context, "android.permission.ACCESS_FINE_LOCATION");
  }

  /**
   * Returns a Settings.Secure LOCATION_MODE value: read directly on API 19+ (OFF if the setting is
   * missing), or derived on older releases from the allowed-providers list.
   */
  static int getLocationMode(Context context) {

    if (AndroidCompat.isSdkAtLeast19()) {

      try {

        return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
      } catch (Settings.SettingNotFoundException e) {
        return Settings.Secure.LOCATION_MODE_OFF;
      }

    } else {

      final String allowedProviders =
          Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);

      // Worked cases: "gps,network" gives HIGH_ACCURACY, "gps" gives SENSORS_ONLY, "network" gives
      // BATTERY_SAVING, and null or empty gives OFF; a list naming neither provider reaches the
      // final OFF.
      if (TextUtils.isEmpty(allowedProviders)) {

        return Settings.Secure.LOCATION_MODE_OFF;

      } else if (allowedProviders.contains(LocationManager.GPS_PROVIDER) && allowedProviders.contains(LocationManager.NETWORK_PROVIDER)) {

        return Settings.Secure.LOCATION_MODE_HIGH_ACCURACY;

      } else if (allowedProviders.contains(LocationManager.GPS_PROVIDER)) {

        return Settings.Secure.LOCATION_MODE_SENSORS_ONLY;

      } else if (allowedProviders.contains(LocationManager.NETWORK_PROVIDER)) {

        return Settings.Secure.LOCATION_MODE_BATTERY_SAVING;
      }

    }
    return Settings.Secure.LOCATION_MODE_OFF;
  }

  final void saveLocationMode(int locationMode) {

    preferenceStore.setLocationModeState(locationMode);
  }

  final void savePermissionState(boolean permissionState) {

    preferenceStore.setLocationPermissionState(permissionState);
  }

  /**
   * One-shot settings check. With forceUpdate false, it broadcasts only when the Play Services
   * success state differs from the stored one.
   */
  public final static class LocationSettingsTask extends AsyncTask<Void, Void, Void> {

    PreferenceStore preferenceStore;
    Context context;
    boolean forceUpdate;

    public LocationSettingsTask(Context context, PreferenceStore preferenceStore) {
      this(context, preferenceStore, false);
    }

    public LocationSettingsTask(Context context, PreferenceStore preferenceStore, boolean forceUpdate) {
      this.context = context;
      this.preferenceStore = preferenceStore;
      this.forceUpdate = forceUpdate;
    }

    @Override
    protected final Void doInBackground(Void[] params) {

      // Marks a settings broadcast as in progress until onSettingsChecked clears it.
      preferenceStore.setSendLocationSettingBroadcast(true);
      final GallevoLocationSettingsResult settingsResult = GooglePlayServicesHelper.checkLocationSettingsSync(context);

      // Airplane mode moved from Settings.System to Settings.Global in API 17; a missing value
      // defaults to 0, which reads as off.
      boolean isAirplaneModeOn = Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1
          ? Settings.System.getInt(context.getContentResolver(),
              Settings.System.AIRPLANE_MODE_ON, 0) != 0
          : Settings.Global.getInt(context.getContentResolver(),
              Settings.Global.AIRPLANE_MODE_ON, 0) != 0;

      if (isAirplaneModeOn) {
        settingsResult.errors.add(GallevoLocationSettingsResult.Error.AIRPLANE_MODE_ON);
      }

      // The result is handed back to the background handler, so the stored state is read and
      // written there rather than on the executor thread.
      BackgroundHandler.postWithContext(context, new Runnable() {
        @Override
        public void run() {
          onSettingsChecked(settingsResult);
        }
      });

      return null;
    }

    // Broadcasts the result when forced or when the success state changed
    private void onSettingsChecked(GallevoLocationSettingsResult settingsResult) {
      if (forceUpdate || preferenceStore.getGooglePlayLocationState() != settingsResult.isSuccess()) {
        Intent settingsIntent = new Intent("com.gallevo.sdk.location_setting_change");
        settingsIntent.putExtra("data", settingsResult);
        Broadcasts.send(context, settingsIntent);
        preferenceStore.setGooglePlayLocationState(settingsResult.isSuccess());
      }
      // Cleared even when nothing was broadcast, so the flag never stays set after a finished
      // check.
      preferenceStore.setSendLocationSettingBroadcast(false);
    }
  }

}
