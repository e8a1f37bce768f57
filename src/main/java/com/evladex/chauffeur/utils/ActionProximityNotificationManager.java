/*
 * Keeps geofences in step with the driver's incoming jobs and reacts when one of them fires.
 * checkForPossibleLocationNotificationForAll posts a sticky delete-all message on the default
 * EventBus, then posts one sticky create message for each job whose automation action qualifies
 * and whose matching event has not been recorded yet. jobActionEventEligible records the event
 * name for the job in AppPreferences, which removes it from the next rebuild. It then either opens
 * SendActionActivity directly for FORCE or shows a notification for SUGGEST. One instance holds
 * the first Context it was given and the injected job repository.
 */
package com.evladex.chauffeur.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evladex.chauffeur.AppPreferences;
import com.evladex.chauffeur.model.eventbus.GeofenceCreateMessage;
import com.evladex.chauffeur.model.eventbus.GeofenceDeleteAllMessage;
import com.evladex.chauffeur.notifications.NotificationsManager;
import com.evladex.driver.components.Injector;
import com.evladex.driver.data.models.Action;
import com.evladex.driver.data.models.ActionAutomationType;
import com.evladex.driver.data.models.ActionName;
import com.evladex.driver.data.models.Job;
import com.evladex.driver.data.models.JobType;
import com.evladex.driver.data.repositories.IJobRepository;
import com.evladex.driver.helpers.JobUtils;
import com.evladex.driver.views.activities.SendActionActivity;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ActionProximityNotificationManager {

    private static final String TAG = ActionProximityNotificationManager.class.getSimpleName();

    private static ActionProximityNotificationManager sInstance = null;

    /**
     * Lazy singleton: only the Context from the first call is kept, and later calls ignore their
     * argument.
     */
    public static ActionProximityNotificationManager getInstance(Context ctx) {
        if (sInstance == null)
            sInstance = new ActionProximityNotificationManager(ctx);
        return sInstance;
    }

    private Context mContext;

    @Inject
    IJobRepository jobRepository;

    private ActionProximityNotificationManager(Context context) {
        mContext = context;
        // Fills jobRepository, which the methods below need.
        Injector.getAppComponent().inject(this);
    }

    public void checkForPossibleLocationNotificationForAll() {
        // The repository is queried with the string "isIncoming".
        List<Job> jobs = jobRepository.getJobs("isIncoming");
        // delete all my existing geofences
        EventBus.getDefault().postSticky(new GeofenceDeleteAllMessage());
        // The delete-all message is posted before this check, so a null or empty job list clears
        // every geofence and creates none.
        if (jobs != null && !jobs.isEmpty()) {
            // let's iterate through available jobs as a driver and set up
            // geofences for those with an automation action
            for (Job job : jobs) { // one by one
                if (job == null) {
                    continue;
                }
                // now let's see whether this job contains some action with possible proximity notification (like Arrive (Wait))
                Action arrivalOrEnrouteAction = JobUtils.getAutomationAction(job);
                // Jobs with no automation action, no automation or type NONE get no geofence.
                if (arrivalOrEnrouteAction == null || arrivalOrEnrouteAction.getAutomation() == null || arrivalOrEnrouteAction.getAutomation().getType() == ActionAutomationType.NONE) {
                    // not available, bye bye
                    continue;
                }
                AppPreferences appPreferences = new AppPreferences(mContext);
                // Each branch pairs an action with the key it must not already hold: WAIT with
                // "wait_notification", DONE on a drop-off job with "finish_notification", DONE on
                // a pick-up job with "start_notification". For example, a DONE drop-off job whose
                // stored value is "wait_notification" still gets its geofence. Other combinations
                // get none.
                String lastShownEvent = appPreferences.lastShownEventForJob(job.getId());
                // check for Wait action and never show notification two times for this job
                if (arrivalOrEnrouteAction.getName() == ActionName.WAIT && (TextUtils.isEmpty(lastShownEvent) || !lastShownEvent.equals("wait_notification"))) {
                    // setup GEOFENCE for arrival   (wait)
                    GeofenceCreateMessage message = new GeofenceCreateMessage(job, arrivalOrEnrouteAction.getAutomation().getDistance());
                    // postSticky keeps only the latest event of each class, so a subscriber that
                    // registers later sees only the last job's create message. Earlier messages
                    // reach only subscribers that are already registered.
                    EventBus.getDefault().postSticky(message);
                } else if (arrivalOrEnrouteAction.getName() == ActionName.DONE && job.getType() == JobType.DROP_OFF_JOB && (TextUtils.isEmpty(lastShownEvent) || !lastShownEvent.equals("finish_notification"))) {
                    // setup GEOFENCE for finish
                    GeofenceCreateMessage message = new GeofenceCreateMessage(job, arrivalOrEnrouteAction.getAutomation().getDistance());
                    EventBus.getDefault().postSticky(message);
                } else if (arrivalOrEnrouteAction.getName() == ActionName.DONE && job.getType() == JobType.PICK_UP_JOB && (TextUtils.isEmpty(lastShownEvent) || !lastShownEvent.equals("start_notification"))) {
                    // setup GEOFENCE for start
                    GeofenceCreateMessage message = new GeofenceCreateMessage(job, arrivalOrEnrouteAction.getAutomation().getDistance());
                    EventBus.getDefault().postSticky(message);
                }
            }
        }
    }

    /**
     * Only a null automation type is rejected here, so NONE passes this check and reaches the
     * default case.
     */
    public void jobActionEventEligible(Job job, String eventName, Action arrivalOrEnrouteAction) {
        if (arrivalOrEnrouteAction != null && arrivalOrEnrouteAction.getAutomation() != null && arrivalOrEnrouteAction.getAutomation().getType() != null) {
            // let's save the job event already shown
            AppPreferences appPreferences = new AppPreferences(mContext);
            // The event is recorded before dispatch, so even the default case, which does nothing,
            // stops the matching geofence from being set up again.
            appPreferences.addJobIdToShownEvents(job.getId(), eventName);

            switch (arrivalOrEnrouteAction.getAutomation().getType()) {
                case FORCE:
                    // open the action screen directly to send the action
                    Intent forceIntent = new Intent(mContext, SendActionActivity.class);
                    SendActionActivity.addExtra(forceIntent, job.getId(), job.getRequestId(), arrivalOrEnrouteAction);
                    // Needed to start an activity from a Context that may not be an Activity.
                    forceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    mContext.startActivity(forceIntent);
                    break;
                case SUGGEST:
                    // let's show Notification for confirm arrival
                    NotificationsManager notificationsManager = new NotificationsManager(mContext);
                    // The notification carries the job id and event name so the driver can confirm
                    // the action.
                    notificationsManager.showDriverProximityNotification(job.getId(), eventName);
                    break;
                default:
                    break;
            }
        }
    }
}
