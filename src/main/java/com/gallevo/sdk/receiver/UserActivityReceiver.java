/*
 * Handles activity recognition results. Outside AUTO_ON mode it only stores them; while a trip is
 * running it rebroadcasts the result; otherwise, when the location tracker's refresh succeeds, it
 * scores in-vehicle confidence and may start a trip. Every path ends in saveActivity, which stores
 * the result in preferences and the data store, so the next call can compare against the previous
 * recognized activity.
 */
package com.gallevo.sdk.receiver;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.gallevo.sdk.GallevoDriveDetectionMode;
import com.gallevo.sdk.data.RecognizedActivity;
import com.gallevo.sdk.handler.GallevoImpl;
import com.gallevo.sdk.handler.BroadcastHelper;
import com.gallevo.sdk.detection3.DetectionEvent;
import com.gallevo.sdk.prefs.DataStore;
import com.gallevo.sdk.prefs.PreferenceStore;
import com.gallevo.sdk.services.TripService;
import com.gallevo.sdk.thrift.ZDRTripStartReason;
import com.gallevo.sdk.trip.LocationStatusTracker;
import com.gallevo.sdk.utilities.Logger;
import com.gallevo.sdk.utilities.TimeUtils;

public class UserActivityReceiver extends AbstractDetectionReceiver {

    @Override
    final void handleEvent(final Context context, Intent intent) {
        GallevoImpl sdkImpl = GallevoImpl.getOrCreate(context);
        PreferenceStore preferenceStore = sdkImpl.preferenceStore;
        final ActivityRecognitionResult result = ActivityRecognitionResult.extractResult(intent);
        GallevoDriveDetectionMode detectionMode = preferenceStore.getDriveDetectionMode();
        if (detectionMode != GallevoDriveDetectionMode.AUTO_ON) {
            saveActivity(result, sdkImpl);
            return;
        }

        // An existing trip manager means a trip is already running, so no trip-start scoring
        // happens here.
        if (sdkImpl.tripManager != null) {
            //Broadcast activity information only if trip in progress
            Intent activityIntent = new Intent("com.gallevo.sdk.ActivityRecognitionResult");
            activityIntent.putExtra("DATA_POINT_EXTRA_KEY", result);
            BroadcastHelper.getInstance(context).sendBroadcast(activityIntent);
        } else {
            LocationStatusTracker locationTracker = sdkImpl.locationStatusTracker;
            // Scoring runs only when a tracker exists and refreshState returns true; in every
            // other case the activity is still saved below.
            if (locationTracker != null && locationTracker.refreshState(context)) {
                RecognizedActivity currentActivity = RecognizedActivity.fromActivityRecognitionResult(result);
                RecognizedActivity lastActivity = preferenceStore.getRecognizedActivity();
                boolean isTripPotential = false;
                // Results generated more than 120000 ms (two minutes) before now are not scored.
                if (TimeUtils.getTimestamp() - currentActivity.generatedAtTimestamp <= 120000L) {
                    int currentVehicleScore = currentActivity.getInVehicleConfidence();
                    // A single reading of 48 or more is enough on its own. Otherwise the last
                    // stored activity is used if it is not newer and is under five minutes older,
                    // and last + 2 × current must reach 120: last 60 with current 30 gives 120 and
                    // counts, while last 50 with current 30 gives 110 and does not.
                    if (currentVehicleScore >= 48) {
                        isTripPotential = true;
                    } else if (lastActivity != null && lastActivity.generatedAtTimestamp <= currentActivity.generatedAtTimestamp &&
                            (currentActivity.generatedAtTimestamp - lastActivity.generatedAtTimestamp < 5 * 60 * 1000L)) {
                        int lastVehicleScore = lastActivity.getInVehicleConfidence();
                        // A stored score of -1 rules out the combined check.
                        if (lastVehicleScore != -1 && lastVehicleScore + (2 * currentVehicleScore) >= 120) {
                            isTripPotential = true;
                        }
                    }
                }

                if (isTripPotential) {
                    Logger.debug("Detected potential auto trip");
                    final GallevoImpl sdk = GallevoImpl.getOrCreate(context);
                    if (sdk != null) {
                        sdk.startTrip(TripService.MAYBE_START_AUTO_DRIVE, DetectionEvent.MAYBE_IN_DRIVE, null,
                                ZDRTripStartReason.GoogleActivity);

                        // If the first call leaves no trip manager, startTrip is tried once more
                        // with the same arguments.
                        if (sdk.tripManager == null) {
                            sdk.startTrip(TripService.MAYBE_START_AUTO_DRIVE, DetectionEvent.MAYBE_IN_DRIVE, null,
                                    ZDRTripStartReason.GoogleActivity);
                        }

                        //Keep track of when the activity that started detection was recognized
                        if (sdk.tripManager != null) {
                            // The recognition's elapsed-realtime time is converted to wall-clock
                            // time and stored on the new trip manager.
                            sdk.tripManager.lastActivityTimestamp = TimeUtils.elapsedToWallClock(result.getElapsedRealtimeMillis());
                        }
                    }
                }
            }
        }

        saveActivity(result, sdkImpl);
    }

    /**
     * A result with TILTING confidence exactly 100 is not saved as the last recognized activity,
     * so it never becomes lastActivity for the combined score, but it is still written to the data
     * store and flushed like every other result.
     */
    private static void saveActivity(ActivityRecognitionResult result, GallevoImpl sdkImpl) {
        final RecognizedActivity currentActivity = RecognizedActivity.fromActivityRecognitionResult(result);
        if (result.getActivityConfidence(DetectedActivity.TILTING) != 100)
            sdkImpl.preferenceStore.saveRecognizedActivity(currentActivity);
        //Saving all type of activity
        DataStore dataStore = sdkImpl.dataStore;
        Logger.debug("Saving recognized activity: " + currentActivity.timestamp + " - " + currentActivity.activity);
        dataStore.save(currentActivity);
        dataStore.flush(true);
    }
}
