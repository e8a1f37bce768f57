/*
 * Holds the until string of a forced tracking request, parsed from JSON, and offers a static
 * helper that tells BackgroundLocationService to stop forced tracking.
 */
package com.evladex.chauffeur.notifications.events;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.evladex.chauffeur.AppJsonTags;
import com.evladex.chauffeur.services.BackgroundLocationService;
import com.google.gson.Gson;

public class TrackLocationEvent {

    private static final String TAG = TrackLocationEvent.class.getSimpleName();
    public String until;

    public static void stopForceTracking(Context context) {
        Log.d(TAG, "static stop force tracking");
        Intent intent = new Intent(context, BackgroundLocationService.class);
        // 9: stop forced location tracking
        intent.putExtra(AppJsonTags.ACTION_TAG, BackgroundLocationService.STOP_FORCE_TRACK);
        // A foreground start lets the request run while the app is in the background on Android 8
        // and above; the service must then call startForeground promptly.
        ContextCompat.startForegroundService(context, intent);
    }

    public static TrackLocationEvent create(String data) {
        return new Gson().fromJson(data, TrackLocationEvent.class);
    }
}
