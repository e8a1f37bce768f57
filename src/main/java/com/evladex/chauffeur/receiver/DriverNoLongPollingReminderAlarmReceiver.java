/*
 * Shows the no-long-polling reminder notification each time this alarm broadcast arrives. The
 * intent itself is not read, and the receiver keeps no state between broadcasts.
 */
package com.evladex.chauffeur.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evladex.chauffeur.notifications.NotificationsManager;

public class DriverNoLongPollingReminderAlarmReceiver extends BroadcastReceiver {
    public DriverNoLongPollingReminderAlarmReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        new NotificationsManager(context).showDriverNoLongPollingReminderNotification();
    }
}
