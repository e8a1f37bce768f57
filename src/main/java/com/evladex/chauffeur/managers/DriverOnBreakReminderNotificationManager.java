/*
 * Manages a one-shot reminder alarm for a driver on break, delivered to
 * DriverOnBreakReminderAlarmReceiver. checkAndSetAlarmIfNeeded arms it only while the stored
 * driver status is PAUSE, and startAlarm refuses when a matching PendingIntent already exists.
 * resetAlarm cancels first so the new alarm reflects the current status and frequency; without
 * that cancel, startAlarm would return early on the old PendingIntent.
 */
package com.evladex.chauffeur.managers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.evladex.chauffeur.AppConstant;
import com.evladex.chauffeur.AppPreferences;
import com.evladex.chauffeur.model.DriverStatus;
import com.evladex.chauffeur.receiver.DriverOnBreakReminderAlarmReceiver;

import java.util.Date;

public class DriverOnBreakReminderNotificationManager {
    private static final String TAG = "DriverOnBreakReminderNotificationManager";

    Context mContext;

    public DriverOnBreakReminderNotificationManager(Context context) {
        mContext = context;
    }

    public void checkAndSetAlarmIfNeeded() {
        // status 2: driver is on break
        if (new AppPreferences(mContext).getDriverStatus() == DriverStatus.PAUSE) {
            startAlarm();
        }
    }

    public void resetAlarm() {
        stopAlarm();
        checkAndSetAlarmIfNeeded();
    }

    public void startAlarm() {
        if (isAlarmSet()) {
            return;
        }

        // -1 or less disables the reminder; otherwise the alarm fires that many milliseconds from
        // now, e.g. 900000 gives fifteen minutes.
        if (new AppPreferences(mContext).getReminderFrequencyWhenOnBreakInMillis() > -1) {
            Intent intent = new Intent(mContext, DriverOnBreakReminderAlarmReceiver.class);

            AlarmManager alarm = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
            // From Android 6.0, setExactAndAllowWhileIdle keeps the exact time during Doze; older
            // versions use setExact.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarm.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP, new Date().getTime() +
                                new AppPreferences(mContext).getReminderFrequencyWhenOnBreakInMillis(),
                        PendingIntent.getBroadcast(mContext,
                                AppConstant.DRIVER_ON_BREAK_REMINDER_ALARM_REQUEST_ID, intent,
                                PendingIntent.FLAG_UPDATE_CURRENT));

            } else {
                alarm.setExact(
                        AlarmManager.RTC_WAKEUP, new Date().getTime() +
                                new AppPreferences(mContext).getReminderFrequencyWhenOnBreakInMillis(),
                        PendingIntent.getBroadcast(mContext,
                                AppConstant.DRIVER_ON_BREAK_REMINDER_ALARM_REQUEST_ID, intent,
                                PendingIntent.FLAG_UPDATE_CURRENT));

            }
        }
    }

    public void stopAlarm() {
        Intent intent = new Intent(mContext, DriverOnBreakReminderAlarmReceiver.class);
        // Flags 0 returns the existing matching PendingIntent or creates an equal one for cancel
        // to act on.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext,
                AppConstant.DRIVER_ON_BREAK_REMINDER_ALARM_REQUEST_ID, intent, 0);

        AlarmManager alarm = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);

        alarm.cancel(pendingIntent);
        // Cancelling the PendingIntent as well lets isAlarmSet return false, so a later startAlarm
        // can arm again.
        if (pendingIntent != null) {
            pendingIntent.cancel();
        }
    }

    /**
     * Check if there is an alarm already set for the reminder about the driver being on break.
     *
     * @return true if an alarm is already set
     */
    public boolean isAlarmSet() {
        Intent intent = new Intent(mContext, DriverOnBreakReminderAlarmReceiver.class);
        // FLAG_NO_CREATE yields null when no PendingIntent with this request code and an equal
        // intent exists.
        return PendingIntent.getBroadcast(mContext,
                AppConstant.DRIVER_ON_BREAK_REMINDER_ALARM_REQUEST_ID, intent,
                PendingIntent.FLAG_NO_CREATE) != null;
    }
}
