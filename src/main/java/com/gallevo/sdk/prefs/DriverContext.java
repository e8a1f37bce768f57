package com.gallevo.sdk.prefs;

import android.content.Context;

/**
 * A driver whose data is kept on this device, with the context to open their stores with.
 */
public final class DriverContext {
  /**
   * Kept exactly as passed. DataStore takes the application context from it itself.
   */
  public final Context context;
  public final String driverId;

  public DriverContext(Context context, String driverId) {
    this.context = context;
    this.driverId = driverId;
  }
}
