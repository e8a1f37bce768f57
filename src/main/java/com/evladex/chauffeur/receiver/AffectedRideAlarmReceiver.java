/*
 * When the affected-ride alarm fires, this receiver builds an AssignedRequestNotificationManager
 * from the receive context and has it check the status of rides. The intent's content is never
 * read.
 */
package com.evladex.chauffeur.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evladex.chauffeur.managers.AssignedRequestNotificationManager;

public class AffectedRideAlarmReceiver extends BroadcastReceiver {
    private static final String TAG = "AffectedRideAlarmReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {

        AssignedRequestNotificationManager affectedRideAlarmManager = new AssignedRequestNotificationManager(context);
        affectedRideAlarmManager.checkRidesStatus();
    }
}
