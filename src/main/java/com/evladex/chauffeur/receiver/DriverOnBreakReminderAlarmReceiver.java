/*
 * On each on-break alarm, stops the current alarm, lets DriverOnBreakReminderNotificationManager
 * decide whether to arm the next one, then shows the on-break reminder notification, so the
 * reminder keeps repeating for as long as that manager re-arms it.
 */
package com.evladex.chauffeur.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evladex.chauffeur.managers.DriverOnBreakReminderNotificationManager;
import com.evladex.chauffeur.notifications.NotificationsManager;

public class DriverOnBreakReminderAlarmReceiver extends BroadcastReceiver {

    private static final String TAG = DriverOnBreakReminderNotificationManager.class.getSimpleName();
    @Override
    public void onReceive(Context context, Intent intent) {
        new DriverOnBreakReminderNotificationManager(context).stopAlarm(); //stop the old alarm
        // Runs after the stop so that the stop call cannot cancel the newly armed alarm.
        new DriverOnBreakReminderNotificationManager(context).checkAndSetAlarmIfNeeded(); // set next alarm
        new NotificationsManager(context).showDriverOnBreakReminderNotification();
    }
}
