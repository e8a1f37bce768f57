package com.gallevo.sdk.handler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Receiver of the SDK's own broadcasts (see {@link BroadcastHelper}); it may also be registered
 * with the system. Subclasses handle intents in handleIntent, or override onReceive.
 */
public abstract class BaseReceiver extends BroadcastReceiver {

  /**
   * Registered only with the helper, it gets the SDK's broadcasts, not the system's.
   */
  public void register(BroadcastHelper broadcastHelper, IntentFilter filter) {
    broadcastHelper.registerReceiver(this, filter);
  }

  /**
   * Removes every filter this receiver was registered with.
   */
  public void unregister(BroadcastHelper broadcastHelper) {
    broadcastHelper.unregisterReceiver(this);
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    handleIntent(context, intent);
  }

  /**
   * Does nothing unless overridden.
   */
  public void handleIntent(Context context, Intent intent) {
  }
}
