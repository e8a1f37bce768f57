package com.gallevo.sdk.trip;

import android.content.Context;

/**
 * What the periodic check of the SDK key against the server needs.
 */
public final class KillSwitchChecker {
  public final Context context;
  /**
   * Set after construction; both stay null until assigned.
   */
  public String sdkKey;
  public String installationId;

  public KillSwitchChecker(Context context) {
    this.context = context;
  }
}
