package com.gallevo.sdk.handler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * Broadcasts inside the SDK's process. Receivers are matched by action, and each broadcast is
 * delivered later on the {@link BackgroundHandler} thread, in the order it was sent.
 */
public final class BroadcastHelper {
  private static BroadcastHelper instance;

  private final Context appContext;
  private final Handler handler;
  private final List<Registration> registrations = new ArrayList<>();

  private static final class Registration {
    final BroadcastReceiver receiver;
    final IntentFilter filter;

    Registration(BroadcastReceiver receiver, IntentFilter filter) {
      this.receiver = receiver;
      this.filter = filter;
    }
  }

  private BroadcastHelper(Context appContext) {
    this.appContext = appContext;
    this.handler = new Handler(BackgroundHandler.getLooper());
  }

  /**
   * Keeps only the application context, so the singleton holds no shorter-lived context.
   */
  public static synchronized BroadcastHelper getInstance(Context context) {
    if (instance == null) {
      instance = new BroadcastHelper(context.getApplicationContext());
    }
    return instance;
  }

  /**
   * Registering the same receiver again adds its filter; it then receives a broadcast once per
   * matching filter.
   */
  public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
    registrations.add(new Registration(receiver, filter));
  }

  /**
   * Removes every registration of the receiver; broadcasts already on their way still reach it.
   */
  public synchronized void unregisterReceiver(BroadcastReceiver receiver) {
    // Walking backwards keeps remove(i) from skipping the entry after a removed one.
    for (int i = registrations.size() - 1; i >= 0; i--) {
      if (registrations.get(i).receiver == receiver) {
        registrations.remove(i);
      }
    }
  }

  /**
   * @return true if at least one receiver will get the intent
   */
  public boolean sendBroadcast(final Intent intent) {
    final String action = intent.getAction();
    final List<BroadcastReceiver> receivers = new ArrayList<>();
    // Receivers are picked under the lock but called outside it, so a receiver may register or
    // unregister during delivery.
    synchronized (this) {
      for (Registration registration : registrations) {
        // Only the action is matched; the filter's categories and data are ignored. An intent
        // without an action reaches no one.
        if (action != null && registration.filter.hasAction(action)) {
          receivers.add(registration.receiver);
        }
      }
    }
    // Nothing is posted when no receiver matched.
    if (receivers.isEmpty()) {
      return false;
    }
    handler.post(new Runnable() {
      @Override
      public void run() {
        for (BroadcastReceiver receiver : receivers) {
          // Receivers get the application context, not the sender's.
          receiver.onReceive(appContext, intent);
        }
      }
    });
    return true;
  }
}
