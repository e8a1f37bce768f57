package com.gallevo.sdk.trip;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.gallevo.sdk.receiver.SetupReceiver;

/**
 * The alarm that wakes the SDK's SetupReceiver every hour while the SDK is set up. Its pending
 * intent also marks the set-up state: teardown cancels it.
 */
public final class SetupAlarm {
  /**
   * One hour, both as the first delay and as the repeat interval.
   */
  private static final long INTERVAL_MS = AlarmManager.INTERVAL_HOUR;

  private SetupAlarm() {
  }

  public static void schedule(Context context) {
    // The elapsed-realtime clock keeps the alarm steady through wall clock changes. Inexact
    // repeats may be shifted by the system to batch wakeups.
    getAlarmManager(context).setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
        SystemClock.elapsedRealtime() + INTERVAL_MS, INTERVAL_MS, getAlarmIntent(context));
  }

  public static AlarmManager getAlarmManager(Context context) {
    return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
  }

  public static PendingIntent getAlarmIntent(Context context) {
    Context appContext = context.getApplicationContext();
    // The same context, request code 0 and intent return the same PendingIntent, so the scheduled
    // alarm can be found and cancelled.
    return PendingIntent.getBroadcast(appContext, 0, new Intent(appContext, SetupReceiver.class),
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }
}
