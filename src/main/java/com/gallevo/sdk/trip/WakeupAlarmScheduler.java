/*
 * Schedules or cancels a one-shot wakeup alarm that broadcasts to WakeupReceiver. scheduleWakeup
 * fires after five minutes while a trip runs and after fifteen otherwise, except on API 26+, where
 * with no trip the alarm is cancelled instead. Every call first cancels the previous alarm, and a
 * lock serializes each cancel-and-set pair.
 */
package com.gallevo.sdk.trip;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.gallevo.sdk.handler.GallevoImpl;
import com.gallevo.sdk.receiver.WakeupReceiver;
import com.gallevo.sdk.utilities.AndroidCompat;
import com.gallevo.sdk.utilities.Logger;

final public class WakeupAlarmScheduler {
  private static WakeupAlarmScheduler instance;

  private final Object lock = new Object();

  /**
   * Lazily creates the single instance on first call, so every caller shares the same lock.
   */
  final public static WakeupAlarmScheduler getInstance() {
    if (null == instance) {
      instance = new WakeupAlarmScheduler();
    }
    return instance;
  }

  private WakeupAlarmScheduler() {}

  final public void scheduleWakeup(Context context) {
    GallevoImpl gallevo = GallevoImpl.getOrCreate(context);
    if (gallevo == null) {
      return;
    }

    boolean isTripOngoing = (gallevo.tripManager != null);
    // On API 26+ no alarm is kept when no trip is running, so the 900000 ms interval is used only
    // below API 26.
    if (AndroidCompat.isSdkAtLeast26() && !isTripOngoing) {
      cancelWakeup(context);
    } else {
      AlarmManager alarmManager = getAlarmManager(context);
      // Intervals are in milliseconds: 300000 is five minutes and 900000 is fifteen, counted on
      // the elapsed-realtime clock.
      long timeInterval = isTripOngoing ? 300000L
          : 900000L;
      synchronized (lock) {
        PendingIntent pendingWakeupIntent = createWakeupIntent(context);
        // set() makes a one-shot alarm, and cancelling first replaces any earlier one, so each
        // call leaves at most one pending wakeup.
        alarmManager.cancel(pendingWakeupIntent);
        alarmManager.set(
            AlarmManager.ELAPSED_REALTIME_WAKEUP,
            SystemClock.elapsedRealtime() + timeInterval,
            pendingWakeupIntent);
        Logger.debug("Setting alarm for " + timeInterval);
      }
    }
  }

  final public void cancelWakeup(Context context) {
    AlarmManager alarmManager = getAlarmManager(context);
    synchronized (lock) {
      Logger.debug("Stopping alarm");
      alarmManager.cancel(createWakeupIntent(context));
    }
  }

  private static AlarmManager getAlarmManager(Context context) {
    return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
  }

  /**
   * Request code 0 and the same explicit intent give an equal PendingIntent each time, which lets
   * cancel match the alarm that scheduleWakeup set.
   */
  private static PendingIntent createWakeupIntent(Context context) {
    return PendingIntent.getBroadcast(
        context,
        0,
        new Intent(context, WakeupReceiver.class),
        0);
  }
}
