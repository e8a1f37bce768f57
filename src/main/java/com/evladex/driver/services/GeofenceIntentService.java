/*
 * Handles geofence transitions on the IntentService worker thread. Each triggering geofence's
 * request id is parsed as a job id, the job is loaded from the injected repository, and its
 * automation action picks the proximity notification key to raise. A WAIT action raises
 * wait_notification. A DONE action raises finish_notification for drop-off jobs and
 * start_notification for pick-up jobs. Any other combination raises nothing, and errors in the
 * event are only logged.
 */
package com.evladex.driver.services;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.evladex.chauffeur.utils.ActionProximityNotificationManager;
import com.evladex.driver.components.Injector;
import com.evladex.driver.data.models.Action;
import com.evladex.driver.data.models.ActionName;
import com.evladex.driver.data.models.Job;
import com.evladex.driver.data.models.JobType;
import com.evladex.driver.data.repositories.IJobRepository;
import com.evladex.driver.helpers.JobUtils;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import java.util.List;

import javax.inject.Inject;

public class GeofenceIntentService extends IntentService {

    @Inject
    IJobRepository jobRepository;

    private final String TAG = GeofenceIntentService.class.getName();

    public GeofenceIntentService() {
        super("GeofenceIntentService");
        // Injecting in the constructor fills jobRepository before onHandleIntent can run.
        Injector.getAppComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent geofenceIntent) {
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(geofenceIntent);
        // A null event is ignored without logging.
        if (geofencingEvent != null) {
            if (geofencingEvent.hasError()) {
                int errorCode = geofencingEvent.getErrorCode();
                onError(errorCode);
            } else {
                int transition = geofencingEvent.getGeofenceTransition();
                // Enter, dwell and exit are treated alike; the transition type never changes which
                // notification is chosen.
                if (transition == Geofence.GEOFENCE_TRANSITION_ENTER ||
                        transition == Geofence.GEOFENCE_TRANSITION_DWELL ||
                        transition == Geofence.GEOFENCE_TRANSITION_EXIT) {
                    List<Geofence> geofences = geofencingEvent
                            .getTriggeringGeofences();
                    for (Geofence g : geofences) {
                        // Geofences must be registered with the job id as their request id. A
                        // non-numeric id makes Long.parseLong throw NumberFormatException.
                        Job job = jobRepository.getById(Long.parseLong(g.getRequestId()));
                        Action automationAction = JobUtils.getAutomationAction(job);
                        // Skips only this geofence; the remaining triggering geofences in this
                        // event are still handled.
                        if (automationAction == null) continue;
                        if (automationAction.getName() == ActionName.WAIT) {
                            ActionProximityNotificationManager.getInstance(this).jobActionEventEligible(job, "wait_notification", automationAction);
                        } else if (automationAction.getName() == ActionName.DONE && job.getType() == JobType.DROP_OFF_JOB) {
                            ActionProximityNotificationManager.getInstance(this).jobActionEventEligible(job, "finish_notification", automationAction);
                        }else if (automationAction.getName() == ActionName.DONE && job.getType() == JobType.PICK_UP_JOB) {
                            ActionProximityNotificationManager.getInstance(this).jobActionEventEligible(job, "start_notification", automationAction);
                        }
                    }
                }
            }
        }
    }

    private void onError(int code) {
        // Only the numeric code is logged, under the GeofenceDebug tag; no retry follows.
        Log.e("GeofenceDebug", "Geofencing Error: " + code);
    }
}
