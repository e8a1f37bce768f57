/*
 * Registers a broadcast PendingIntent with the passive location provider, so fixes that other apps
 * request reach NoPowerLocationUpdateReceiver. start and stop are synchronized and share one flag,
 * so a repeated call of either does nothing.
 */
package com.gallevo.sdk.sensor;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.gallevo.sdk.receiver.NoPowerLocationUpdateReceiver;
import com.gallevo.sdk.utilities.Logger;

/**
 * Listens, at no power cost of its own, to the fixes other apps ask for: the passive provider
 * delivers them to NoPowerLocationUpdateReceiver, which looks for the start of a drive.
 */
public final class NoPowerLocationDetector {
  private final Context context;
  /**
   * Set only after a registration succeeds; a start that lacks permission leaves it false, so a
   * later start tries again.
   */
  private boolean started;

  NoPowerLocationDetector(Context context) {
    this.context = context.getApplicationContext();
  }

  public synchronized void start() {
    if (started) {
      return;
    }
    LocationManager locationManager =
        (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    try {
      // Zero minimum time and zero minimum distance pass on every fix the passive provider sees.
      locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 0, 0,
          pendingIntent());
      started = true;
      Logger.debug("Started no power location updates");
    } catch (SecurityException e) {
      Logger.debug("No location permission for no power location updates");
    }
  }

  public synchronized void stop() {
    if (!started) {
      return;
    }
    LocationManager locationManager =
        (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    // The PendingIntent built here again matches the registered one, with the same component and
    // request code 0, so this cancels that registration.
    locationManager.removeUpdates(pendingIntent());
    started = false;
    Logger.debug("Stopped no power location updates");
  }

  private PendingIntent pendingIntent() {
    // Mutable so the location manager can add the fix to the intent it sends.
    return PendingIntent.getBroadcast(context, 0,
        new Intent(context, NoPowerLocationUpdateReceiver.class),
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
  }
}
