package com.evladex.chauffeur.alarms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evladex.chauffeur.AppPreferences;
import com.evladex.chauffeur.services.LongPollingService;

/**
 * Broadcast receiver class that receives the alarm broadcast and starts long
 * polling service
 */
public class LongPollingAlarmReceiver extends BroadcastReceiver {

    /** Tag used for logging. */
    private final static String TAG = "LongPollingAlarmReceiver";

    /**
     * Runs on every alarm fire, and re-arms the alarm itself because the alarm is scheduled
     * one-shot, not repeating.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        AppPreferences prefs = new AppPreferences(context);

        if (prefs.isLoggedIn()) {
            // start the service
            Intent in = new Intent(context, LongPollingService.class);
            // The service starts only while logged in, but the alarm below is re-armed either way,
            // so polling resumes on the next tick after login.
            context.startService(in);
        }

        // We should keep the alarm alive...
        new LongPollingCheckAlarm(context).startAlarm();
    }


}
