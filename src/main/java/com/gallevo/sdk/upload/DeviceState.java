/*
 * Snapshot of connectivity, charging state and upload watermarks used to decide which uploads may
 * run. capture() fills a new instance from the ConnectivityManager, the sticky battery broadcast
 * and the PreferenceStore, then logs it through toString(). A watermark of -1 means no timestamp
 * is stored or, for feedback, that feedback is turned off in the driver settings.
 */
package com.gallevo.sdk.upload;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;

import com.gallevo.sdk.data.DriverSettings;
import com.gallevo.sdk.prefs.PreferenceStore;
import com.gallevo.sdk.utilities.AndroidCompat;
import com.gallevo.sdk.utilities.Logger;

import java.util.Locale;

/**
 * A class representing various device states relevant for scheduling uploads.
 */
public final class DeviceState {

  boolean charging;
  boolean wifiConnected;
  long debugWatermark = -1;
  long feedbackWatermark = -1;
  public boolean networkConnected;

  @Override
  public final String toString() {
    return String.format(Locale.US, "%s, %s, %s, %s, %s",
        (this.networkConnected ? "n/w" : "no n/w"),
        (this.wifiConnected ? "wifi" : "no wifi"),
        (this.charging ? "charging" : "no charging"),
        (this.debugWatermark >= 0 ? "debug " + this.debugWatermark : " no debug"),
        (this.feedbackWatermark >= 0 ? "feedback " + this.feedbackWatermark : " no feedback")
    );
  }

  static DeviceState capture(Context context, DriverSettings driverSettings) {
    DeviceState deviceState = new DeviceState();

    ConnectivityManager connectivityManager = (ConnectivityManager) (context.getApplicationContext()
        .getSystemService(Context.CONNECTIVITY_SERVICE));

    if (AndroidCompat.isSdkAtLeast16()) {
      // On API 16 and up, "wifi" means the active network is not metered, so an unmetered mobile
      // link counts and a metered Wi-Fi link does not.
      deviceState.wifiConnected = !connectivityManager.isActiveNetworkMetered();
    } else {
      // Older releases require a connected Wi-Fi, Ethernet or WiMAX network; with no active
      // network the result is false.
      NetworkInfo info = connectivityManager.getActiveNetworkInfo();
      deviceState.wifiConnected = info != null &&
          (info.getType() == ConnectivityManager.TYPE_WIFI ||
              info.getType() == ConnectivityManager.TYPE_ETHERNET ||
              info.getType() == ConnectivityManager.TYPE_WIMAX) &&
          info.isConnected();
    }

    ConnectivityManager cm = (ConnectivityManager) (context.getApplicationContext()
        .getSystemService(Context.CONNECTIVITY_SERVICE));
    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
    // networkConnected is true for any connected network type, including mobile data, so it can be
    // true while wifiConnected is false.
    deviceState.networkConnected = networkInfo != null && networkInfo.isConnected();

    PreferenceStore prefs = PreferenceStore.getInstance(context);
    Long debugTimestamp = prefs.getDebugTimestamp();
    deviceState.debugWatermark = (debugTimestamp == null ? -1 : debugTimestamp);

    IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
    // Registering a null receiver returns the current sticky battery intent without subscribing to
    // later updates.
    Intent batteryStatus = context.registerReceiver(null, filter);
    if (Intent.ACTION_BATTERY_CHANGED.equals(batteryStatus.getAction())) {
      int plugged = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
      // Only AC and USB count as charging; other plug types, and the -1 default when the extra is
      // missing, give false.
      deviceState.charging = (plugged == BatteryManager.BATTERY_PLUGGED_AC ||
          plugged == BatteryManager.BATTERY_PLUGGED_USB);
    } else if (Intent.ACTION_POWER_CONNECTED.equals(batteryStatus.getAction())) {
      deviceState.charging = true;
    } else {
      deviceState.charging = false;
    }

    // When feedback is disabled, any stored timestamp is ignored and the watermark becomes -1.
    Long feedbackTimestamp = driverSettings.feedbackEnabled ?
        prefs.getFeedbackTimestamp() : null;
    deviceState.feedbackWatermark = feedbackTimestamp != null ? feedbackTimestamp : -1;

    Logger.debug("Device state for upload %s", deviceState.toString());
    return deviceState;

  }
}
