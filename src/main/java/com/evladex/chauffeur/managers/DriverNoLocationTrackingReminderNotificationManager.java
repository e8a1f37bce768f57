/*
 * Schedules and cancels a one-shot reminder alarm that wakes the device and broadcasts to
 * DriverNoLocationTrackingReminderAlarmReceiver. startAlarm arms it only when the driver is not
 * unavailable, no matching PendingIntent exists yet, and the reminder frequency preference is -1
 * or more. isAlarmSet and stopAlarm rebuild the same intent and request code to find that
 * PendingIntent, so all three methods must keep them identical.
 */
package com.evladex.chauffeur.managers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.evladex.chauffeur.AppConstant;
import com.evladex.chauffeur.receiver.DriverNoLocationTrackingReminderAlarmReceiver;
import com.evladex.chauffeur.utils.DriverStatusManager;
import com.evladex.driver.services.impl.PreferenceService;

public class DriverNoLocationTrackingReminderNotificationManager {
    private static final String TAG = "DriverNoLocationTrackingReminderNotificationManager";

    Context mContext;

    public DriverNoLocationTrackingReminderNotificationManager(Context context) {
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

        // A value of -1 or less disables the reminder; otherwise the alarm fires that many
        // milliseconds from now, e.g. 600000 gives ten minutes and 0 fires at once.
        if (new PreferenceService(mContext).getReminderFrequencyForNoLocationTrackingInMillis() > -1) {
            Intent intent = new Intent(mContext, DriverNoLocationTrackingReminderAlarmReceiver.class);

            AlarmManager alarm = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
            // From Android 6.0, setExactAndAllowWhileIdle keeps the exact time even in Doze; older
            // versions use setExact.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarm.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP, System.currentTimeMillis() +
                                new PreferenceService(mContext).getReminderFrequencyForNoLocationTrackingInMillis(),
                        PendingIntent.getBroadcast(mContext,
                                AppConstant.DRIVER_NO_LOCATION_TRACKING_REMINDER_ALARM_REQUEST_ID, intent,
                                PendingIntent.FLAG_UPDATE_CURRENT));

            } else {
                alarm.setExact(
                        AlarmManager.RTC_WAKEUP, System.currentTimeMillis() +
                                new PreferenceService(mContext).getReminderFrequencyForNoLocationTrackingInMillis(),
                        PendingIntent.getBroadcast(mContext,
                                AppConstant.DRIVER_NO_LOCATION_TRACKING_REMINDER_ALARM_REQUEST_ID, intent,
                                PendingIntent.FLAG_UPDATE_CURRENT));

            }
        }
    }

    public void stopAlarm() {
        Intent intent = new Intent(mContext, DriverNoLocationTrackingReminderAlarmReceiver.class);
        // With flags 0 this returns the existing matching PendingIntent or creates an equal one,
        // so the alarm registered under it can be cancelled.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext,
                AppConstant.DRIVER_NO_LOCATION_TRACKING_REMINDER_ALARM_REQUEST_ID, intent, 0);

        AlarmManager alarm = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);

        alarm.cancel(pendingIntent);
        // Cancelling only the alarm would leave the PendingIntent registered, and isAlarmSet would
        // keep returning true; cancelling it too lets the next startAlarm arm again.
        if (pendingIntent != null) {
            pendingIntent.cancel();
        }
    }

    /**
     * Check if there is an alarm already set for the reminder about missing location tracking.
     *
     * @return true if an alarm is already set
     */
    public boolean isAlarmSet() {
        // FLAG_NO_CREATE returns null instead of creating one when no PendingIntent with this
        // request code and an equal intent exists.
        Intent intent = new Intent(mContext, DriverNoLocationTrackingReminderAlarmReceiver.class);
        return PendingIntent.getBroadcast(mContext,
                AppConstant.DRIVER_NO_LOCATION_TRACKING_REMINDER_ALARM_REQUEST_ID, intent,
                PendingIntent.FLAG_NO_CREATE) != null;
    }
}
