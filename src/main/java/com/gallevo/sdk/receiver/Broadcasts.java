package com.gallevo.sdk.receiver;

import android.content.Context;
import android.content.Intent;

import com.gallevo.sdk.GallevoBroadcastReceiver;
import com.gallevo.sdk.data.Trip;
import com.gallevo.sdk.prefs.PreferenceStore;
import com.gallevo.sdk.utilities.DriveIntentParser;
import com.gallevo.sdk.utilities.Logger;

/**
 * Sends the SDK's callbacks to the app's receiver, the GallevoBroadcastReceiver class given at
 * setup. Without one, nothing is sent.
 */
public final class Broadcasts {

  private Broadcasts() {
  }

  /**
   * The intent is addressed explicitly to the app's receiver class, so no other receiver gets it.
   * With no class set, it is only logged and dropped.
   */
  public static void send(Context context, Intent intent) {
    Class<? extends GallevoBroadcastReceiver> receiverClass =
        PreferenceStore.getInstance(context).getAppIntentServiceClass();
    if (receiverClass == null) {
      Logger.debug("No receiver for %s", intent.getAction());
      return;
    }
    // Changes the caller's intent object.
    intent.setClass(context, receiverClass);
    context.sendBroadcast(intent);
  }

  /**
   * The drive has ended: sends the ended trip with the driver's id.
   */
  public static void sendDriveEnd(Context context, Trip trip, String driverId) {
    Intent intent = new Intent(DriveIntentParser.ACTION_DRIVE_END);
    intent.putExtra("data", trip);
    intent.putExtra("driver_id", driverId);
    send(context, intent);
  }
}
