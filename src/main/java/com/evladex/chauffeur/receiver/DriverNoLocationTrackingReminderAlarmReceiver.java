/*
 * Shows the driver's no-location-tracking reminder notification each time this alarm broadcast
 * arrives, without reading anything from the intent.
 */
package com.evladex.chauffeur.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evladex.chauffeur.notifications.NotificationsManager;

public class DriverNoLocationTrackingReminderAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        new NotificationsManager(context).showDriverNoLocationReminderNotification();
    }
}
