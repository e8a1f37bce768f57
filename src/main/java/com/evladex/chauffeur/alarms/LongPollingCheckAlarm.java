package com.evladex.chauffeur.alarms;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import java.util.Date;

/**
 * Schedules a single exact wake-up broadcast ALARM_INTERVAL from now; LongPollingAlarmReceiver
 * re-arms it after each fire, forming a loop until stopAlarm cancels it.
 */
public class LongPollingCheckAlarm {

    /** Tag used for logging. */
    private final static String TAG = LongPollingCheckAlarm.class.getSimpleName();

    /** Alarm repeat rate in milliseconds. */
    public static final int ALARM_INTERVAL = 60 * 1000;

    /** {@link Context} used for scheduling {@link LongPollingAlarmReceiver}. */
    Context mContext;

    /**
     * Constructor.
     *
     * @param context The context to schedule the alarm with.
     */
    public LongPollingCheckAlarm(Context context) {
        mContext = context;
    }

    /**
     * Start the alarm. When it fires, the receiver launches the service.
     */
    public void startAlarm() {

        Intent intent = new Intent(mContext, LongPollingAlarmReceiver.class);
        AlarmManager am =
                (AlarmManager)mContext.getSystemService(Activity.ALARM_SERVICE);

        // The Doze-exempt exact alarm only exists from API 23; older versions fall back to plain
        // setExact.
        if (Build.VERSION.SDK_INT >= 23) {
            // Wakes up the device in Doze Mode
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, new Date().getTime() + ALARM_INTERVAL,
                    PendingIntent.getBroadcast(mContext, 1112, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT));
        } else {
            // setExact needs API 19, so anything lower fails here.
            am.setExact(AlarmManager.RTC_WAKEUP, new Date().getTime() + ALARM_INTERVAL,
                    PendingIntent.getBroadcast(mContext, 1112, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT));
        }

        // ALARM_INTERVAL is in milliseconds, so the logged number is 60000, not 60, for a
        // one-minute delay.
        Log.d(TAG, "Scheduled alarm for " + ALARM_INTERVAL + " seconds");
    }

    /**
     * Stop the alarm.
     */
    public void stopAlarm() {
        // The intent and request code 1112 must match startAlarm exactly, or cancel finds no
        // matching PendingIntent and the alarm keeps firing.
        Intent intent = new Intent(mContext, LongPollingAlarmReceiver.class);
        PendingIntent pendingIntent =
                PendingIntent.getBroadcast(mContext, 1112, intent, 0);

        AlarmManager manager =
                (AlarmManager)mContext.getSystemService(Activity.ALARM_SERVICE);
        manager.cancel(pendingIntent);

        Log.d(TAG, "Stoped alarm");
    }
}
