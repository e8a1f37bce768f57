/*
 * Schedules and cancels a one-shot reminder alarm for missing long polling, delivered to
 * DriverNoLongPollingReminderAlarmReceiver under its own request code, so it is independent of the
 * other reminder alarms. startAlarm skips unavailable drivers, refuses when a matching
 * PendingIntent already exists, and needs a frequency of -1 or more. stopAlarm and isAlarmSet
 * rebuild the same intent and request code to find that PendingIntent.
 */
package com.evladex.chauffeur.managers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.evladex.chauffeur.AppConstant;
import com.evladex.chauffeur.receiver.DriverNoLongPollingReminderAlarmReceiver;
import com.evladex.chauffeur.utils.DriverStatusManager;
import com.evladex.driver.services.impl.PreferenceService;

public class DriverNoLongPollingReminderNotificationManager {
    private static final String TAG = "DriverNoLongPollingReminderNotificationManager";

    Context mContext;

    public DriverNoLongPollingReminderNotificationManager(Context context) {
        mContext = context;
    }

    public void startAlarm() {
        //if driver is offline, we don't want to send him the notifications
        if (DriverStatusManager.getInstance().isDriverUnavailable(mContext)) {
            return;
        }
        if (isAlarmSet()) {
            //an alarm is already set, we don't want to duplicate them
            return;
        }

        // The delay comes from the same location-tracking frequency preference; -1 or less
        // disables it, and e.g. 120000 fires two minutes after now.
        if (new PreferenceService(mContext).getReminderFrequencyForNoLocationTrackingInMillis() > -1) {
            Intent intent = new Intent(mContext, DriverNoLongPollingReminderAlarmReceiver.class);

            AlarmManager alarm = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
            // From Android 6.0, setExactAndAllowWhileIdle fires at the exact time even in Doze;
            // earlier versions use setExact.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarm.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP, System.currentTimeMillis() +
                                new PreferenceService(mContext).getReminderFrequencyForNoLocationTrackingInMillis(),
                        PendingIntent.getBroadcast(mContext,
                                AppConstant.DRIVER_NO_LONG_POLLING_REMINDER_ALARM_REQUEST_ID, intent,
                                PendingIntent.FLAG_UPDATE_CURRENT));

            } else {
                alarm.setExact(
                        AlarmManager.RTC_WAKEUP, System.currentTimeMillis() +
                                new PreferenceService(mContext).getReminderFrequencyForNoLocationTrackingInMillis(),
                        PendingIntent.getBroadcast(mContext,
                                AppConstant.DRIVER_NO_LONG_POLLING_REMINDER_ALARM_REQUEST_ID, intent,
                                PendingIntent.FLAG_UPDATE_CURRENT));

            }
        }
    }

    public void stopAlarm() {
        Intent intent = new Intent(mContext, DriverNoLongPollingReminderAlarmReceiver.class);
        // Flags 0 returns the existing matching PendingIntent or creates an equal one, giving
        // cancel a target.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext,
                AppConstant.DRIVER_NO_LONG_POLLING_REMINDER_ALARM_REQUEST_ID, intent, 0);

        AlarmManager alarm = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);

        alarm.cancel(pendingIntent);
        // Cancelling the PendingIntent itself is what makes isAlarmSet return false afterwards;
        // without it startAlarm would keep returning early.
        if (pendingIntent != null) {
            pendingIntent.cancel();
        }
    }

    /**
     * Check if there is an alarm already set for the reminder about missing long polling.
     *
     * @return true if an alarm is already set
     */
    public boolean isAlarmSet() {
        Intent intent = new Intent(mContext, DriverNoLongPollingReminderAlarmReceiver.class);
        // Returns false only when no PendingIntent with this request code and an equal intent
        // exists, since FLAG_NO_CREATE yields null then.
        return PendingIntent.getBroadcast(mContext,
                AppConstant.DRIVER_NO_LONG_POLLING_REMINDER_ALARM_REQUEST_ID, intent,
                PendingIntent.FLAG_NO_CREATE) != null;
    }
}
