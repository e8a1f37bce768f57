/*
 * Keeps a list of geofence ids as one JSON string in private SharedPreferences and builds a
 * Geofence and GeofencingRequest for a job. The save and remove methods each read the whole list,
 * change it and write it back with apply(). The sign of the radius picks the transition, and the
 * same sign rule sets the request's initial trigger.
 */
package com.evladex.driver.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.evladex.driver.data.models.Job;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class GeofenceHelper {

    public static String GEOFENCES_SHARED_PREFS = "SHARED_PREFS_GEOFENCES";

    public static String GEOFENCES_KEY = "GEOFENCEY_KEY";

    public static void saveGeofence(Context context, String geofenceId) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(GEOFENCES_SHARED_PREFS, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        List<String> geofences = getGeofences(context);
        if (geofences == null) {
            geofences = new ArrayList<>();
        }
        // List.add allows duplicates, so saving the same id twice stores it twice.
        geofences.add(geofenceId);
        String jsonText = gson.toJson(geofences);
        SharedPreferences.Editor prefsEditor = sharedPrefs.edit();
        prefsEditor.putString(GEOFENCES_KEY, jsonText);
        prefsEditor.apply();
    }

    /**
     * Read the saved geofence ids from shared prefs, null if none were saved
     */
    public static List<String> getGeofences(Context context) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(GEOFENCES_SHARED_PREFS, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // Gson returns null for the empty default, which is why callers replace null with a new
        // list.
        String json = sharedPrefs.getString(GEOFENCES_KEY, "");
        return gson.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }

    public static void clearGeofences(Context context) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(GEOFENCES_SHARED_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = sharedPrefs.edit();
        prefsEditor.remove(GEOFENCES_KEY);
        prefsEditor.apply();
    }

    public static void removeGeofence(Context context, String geofenceId) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(GEOFENCES_SHARED_PREFS, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        List<String> geofences = getGeofences(context);
        if (geofences == null) {
            geofences = new ArrayList<>();
        }
        // Removes only the first occurrence of the id. When nothing was saved it still writes an
        // empty JSON array.
        geofences.remove(geofenceId);
        String jsonText = gson.toJson(geofences);
        SharedPreferences.Editor prefsEditor = sharedPrefs.edit();
        prefsEditor.putString(GEOFENCES_KEY, jsonText);
        prefsEditor.apply();
    }

    /**
     * For example, -100 gives a 100 m fence that reports entering, while 100 or 0 gives one that
     * reports exiting.
     */
    public static Geofence geofence(Job job, int radius) {
        return new Geofence.Builder()
                // Set the request ID of the geofence. This is a string to identify this
                // geofence.
                .setRequestId(String.valueOf(job.getId()))

                // Set the circular region of this geofence.
                .setCircularRegion(
                        job.getAddress().getLatitude(),
                        job.getAddress().getLongitude(),
                        Math.abs(radius)
                )

                // The geofence never expires.
                .setExpirationDuration(Geofence.NEVER_EXPIRE)

                // A negative radius tracks entry, otherwise exit.
                .setTransitionTypes(radius < 0 ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT)

                // Create the geofence.
                .build();
    }

    /**
     * Pass the same radius used in geofence() so the initial trigger matches the fence's
     * transition type.
     */
    public static GeofencingRequest createGeofenceRequest(Geofence geofence, int radius) {
        return new GeofencingRequest.Builder()
                .setInitialTrigger(radius < 0 ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT)
                .addGeofence(geofence)
                .build();
    }
}
