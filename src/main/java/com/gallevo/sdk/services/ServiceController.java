/*
 * Builds a TripService intent that carries the command under calledFrom and, when one is set, the
 * notification provider's class name, then starts the service.
 */
package com.gallevo.sdk.services;

import android.content.Context;
import android.content.Intent;

import com.gallevo.sdk.GallevoNotificationProvider;
import com.gallevo.sdk.prefs.PreferenceStore;
import com.gallevo.sdk.utilities.AndroidCompat;

/**
 * Sends commands to the TripService: START_FOREGROUND, START_MANUAL_DRIVE, STOP_FOREGROUND or
 * MAYBE_START_AUTO_DRIVE, with the app's notification provider.
 */
public final class ServiceController {

  private ServiceController() {
  }

  public static void sendCommand(Context context, int command) {
    Intent intent = new Intent(context, TripService.class);
    intent.putExtra("calledFrom", command);
    Class<? extends GallevoNotificationProvider> provider =
        PreferenceStore.getInstance(context).getNotificationProviderClass();
    if (provider != null) {
      intent.putExtra("notificationProviderClassName", provider.getName());
    }
    // STOP_FOREGROUND goes through a plain startService; every other command goes through
    // AndroidCompat.startForegroundService.
    if (command == TripService.STOP_FOREGROUND) {
      context.startService(intent);
    } else {
      AndroidCompat.startForegroundService(context, intent);
    }
  }
}
