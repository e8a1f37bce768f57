/*
 * Turns incoming push payloads and locally raised reminders into one of three outcomes. The first
 * is a system notification on a single general channel. The second is a PopupActivity launched
 * from a background task. The third is a direct side effect: starting an activity or a foreground
 * location service, refreshing the profile or activity, or writing preferences or the driver
 * repository. The two push entry points unpack a Bundle into a NotificationModel and pass it to
 * handlePush, which dispatches on the model's type, falling back to kind. Whether something is
 * shown as a notification or a popup mostly depends on whether DriverApp reports a visible
 * activity. Notification ids are the job ids, so posting again for the same job replaces the
 * earlier notification, and cancelNotificationForJob removes it.
 */
package com.evladex.chauffeur.notifications;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.evladex.chauffeur.AppJsonTags;
import com.evladex.chauffeur.AppPreferences;
import com.evladex.chauffeur.R;
import com.evladex.chauffeur.activities.ConfirmAgendaActivity;
import com.evladex.chauffeur.activities.ImmediatActivity;
import com.evladex.chauffeur.activities.MainActivity;
import com.evladex.chauffeur.activities.PopupActivity;
import com.evladex.chauffeur.managers.AssignedRequestNotificationManager;
import com.evladex.chauffeur.managers.SmartlookManager;
import com.evladex.chauffeur.model.DriverV3;
import com.evladex.chauffeur.model.NotificationModel;
import com.evladex.chauffeur.model.RefreshProfileMessage;
import com.evladex.chauffeur.model.eventbus.NotificationMessage;
import com.evladex.chauffeur.model.eventbus.ShowNotificationEvent;
import com.evladex.chauffeur.model.realm.DriverRepositoryV3;
import com.evladex.chauffeur.notifications.events.ConfirmAgendaEvent;
import com.evladex.chauffeur.notifications.events.EventType;
import com.evladex.chauffeur.notifications.events.LiveRideEvent;
import com.evladex.chauffeur.notifications.events.ReferenceTimeoutEvent;
import com.evladex.chauffeur.notifications.events.SwitchSaasOfficeEvent;
import com.evladex.chauffeur.notifications.events.TrackLocationEvent;
import com.evladex.chauffeur.services.BackgroundLocationService;
import com.evladex.driver.DriverApp;
import com.evladex.driver.api.LiveProposalCallback;
import com.evladex.driver.api.dto.ErrorDto;
import com.evladex.driver.api.dto.LiveProposalDto;
import com.evladex.driver.callbacks.ProfileListener;
import com.evladex.driver.components.Injector;
import com.evladex.driver.data.models.NotificationAction;
import com.evladex.driver.data.models.SaasOfficeDetails;
import com.evladex.driver.services.IActivityService;
import com.evladex.driver.services.ILiveProposalService;
import com.evladex.driver.services.IProfileService;
import com.evladex.driver.services.impl.PreferenceService;
import com.evladex.driver.views.activities.LivePropositionActivity;
import com.evladex.driver.views.activities.LoginActivity;
import com.rollbar.android.Rollbar;

import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationsManager {

    /**
     * GENERAL_CHANNEL_ID is the channel created and assigned on Android O and later.
     * GENERAL_CHANNEL_KEY is only given to the builder constructor and is overridden by
     * setChannelId on those versions. GENERAL_NOTIFICATIONS is the user-visible channel name.
     */
    private static final String GENERAL_CHANNEL_ID = "GeneralChannelId";
    private static final String GENERAL_CHANNEL_KEY = "GeneralNotifications";
    private static final String GENERAL_NOTIFICATIONS = "General notifications";

    /**
     * Log tag used when dumping every extra of an incoming push bundle.
     */
    private static final String PUSH_TAG = "PushWoosh_TAG";

    /**
     * Used for resources, preferences and starting activities and services. Several methods cast
     * its application context to DriverApp, so it must come from a DriverApp process.
     */
    private Context mContext;

    /**
     * These injected services stay null until Injector.getAppComponent().inject(this) runs. Each
     * private helper that uses one calls inject first, so any new use must do the same.
     */
    @Inject
    IActivityService activityService;
    @Inject
    IProfileService profileService;
    @Inject
    ILiveProposalService livePropositionService;


    /**
     * No injection happens here; it is deferred to the helpers that need the services.
     */
    public NotificationsManager(Context context) {
        mContext = context;
    }


    /**
     * Maps the server's sound name to a raw resource by comparing it against string resources.
     * Only the two beep names select R.raw.beep. Empty or null input, the short-beep names and any
     * unknown name all give R.raw.beep_short. The method never returns null, so notifications
     * reached through it are never marked silent.
     */
    private Integer getRawSound(String serverSound) {
        if (TextUtils.isEmpty(serverSound)) {
            return R.raw.beep_short;
        } else if (serverSound.equals(mContext.getString(R.string.beep_wav))
                || serverSound.equals(mContext.getString(R.string.beep))) {
            return R.raw.beep;
        } else if (serverSound.equals(mContext.getString(R.string.beep_short_wav))
                || serverSound.equals(mContext.getString(R.string.beep_short))) {
            return R.raw.beep_short;
        } else {
            return R.raw.beep_short;
        }
    }


    /**
     * Calls refreshActivity once for every REFRESH_ACTIVITY entry, so a duplicated action
     * refreshes more than once. Other actions are ignored, and a null or empty list does nothing.
     */
    private void refreshIfNeeded(NotificationModel item) {
        if (item != null && item.actions != null && !item.actions.isEmpty()) {
            for (NotificationAction action : item.actions) {
                switch (action) {
                    case REFRESH_ACTIVITY:
                        refreshActivity();
                        break;
                }
            }
        }
    }

    /**
     * Central dispatcher for parsed pushes. A null item is ignored. If both type and kind are
     * empty, the whole push is dropped, including its actions.
     */
    public void handlePush(NotificationModel item) {
        if (item == null) {
            return;
        }
        String type = "";

        // Read once, before dispatch; only the final display branch uses it to choose between a
        // notification and a popup.
        Activity currentActivity = ((DriverApp) mContext.getApplicationContext()).getCurrentVisibleActivity();

        if (!TextUtils.isEmpty(item.type)) {
            type = item.type;
        } else if (!TextUtils.isEmpty(item.kind)) {
            type = item.kind;
        }

        if (!TextUtils.isEmpty(type)) {
            // Actions run before the type branch. A refresh_activity push that also carries a
            // REFRESH_ACTIVITY action therefore refreshes twice.
            refreshIfNeeded(item);
            // The ride_proposal id is recorded for the pending check first. The proposal itself is
            // then fetched asynchronously, and LivePropositionActivity only opens once that fetch
            // succeeds.
            if (type.equals("ride_proposal")) {
                checkLivePropositionRollbar(item.id);
                getLivePropositionRide(item.id);
                SmartlookManager.logEvent(SmartlookManager.EventType.LIVE_PROPOSITION);
            } else if (type.equals("refresh_activity")) {
                refreshActivity();
            } else if (type.equals("agenda_confirmation")) {
                ConfirmAgendaEvent event = new ConfirmAgendaEvent(item.datetime);
                confirmAgendaEventFromPush(event);
            } else if (type.equals("refresh_profile")) {
                refreshDriverProfile();
            } else if (type.equals("live_ride")) {
                checkLivePropositionRollbar(item.id);
                SmartlookManager.logEvent(SmartlookManager.EventType.LIVE_PROPOSITION);
                // live_ride opens ImmediatActivity directly with the serialized model. NEW_TASK is
                // needed because mContext need not be an Activity.
                Intent intent = new Intent(mContext, ImmediatActivity.class);
                intent.putExtra("live_ride", item.serialize());
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            } else if (type.equals(EventType.TRACK_LOCATION)) {
                // These three types re-parse the model's serialized form into their own event
                // classes and pass the extracted value on.
                trackLocationEvent(TrackLocationEvent.create(item.serialize()).until);
            } else if (type.equals(EventType.SWITCH_SAAS_OFFICE)) {
                switchSaasOfficeEvent(SwitchSaasOfficeEvent.create(item.serialize()));
            } else if (type.equals(EventType.REFERENCE_TIMEOUT_UPDATE)) {
                referenceTimeoutEvent(ReferenceTimeoutEvent.create(item.serialize()).reference_timeout);
            } else {
                // Silent pushes of unmatched types are dropped. Otherwise the model is posted on
                // EventBus, then shown as a notification or a popup. The job id prefers newRideId:
                // for example, newRideId null and rideId 42 give job 42, while newRideId 50 gives
                // job 50.
                if (!item.silent) {
                    EventBus.getDefault().post(new NotificationMessage(item));
                    if (currentActivity == null) {
                        postRideEventNotification(type,item.title,item.newRideId==null?item.rideId:item.newRideId,getRawSound(item.sound),item);
                    } else if (currentActivity.getClass().getSimpleName().equals(ImmediatActivity.class.getSimpleName())) {
                        postRideEventNotification(type,item.title,item.newRideId==null?item.rideId:item.newRideId,getRawSound(item.sound),item);
                    }
                    else {
                        popupRideEvent(type, item.title, item.newRideId==null?item.rideId:item.newRideId);
                    }
                }
            }
        }
    }

    /**
     * A stored nonzero id when a new proposal arrives is reported to Rollbar as a proposition that
     * was not shown. The new ride id then overwrites the stored one. Zero is treated as nothing
     * pending.
     */
    private void checkLivePropositionRollbar(int rideId) {
        int livePropositionId = (new PreferenceService(mContext)).getLivePropositionId();

        if(livePropositionId != 0) {
            Rollbar.instance().error("Live proposition not shown, id = " + livePropositionId);
        }
        (new PreferenceService(mContext)).setLivePropositionId(rideId);
    }


    /**
     * Every extra is logged. Only a bundle with a "com.batch" key is acted on: its string is
     * parsed into the model, the title comes from the TITLE_TAG extra, and an "s" extra overrides
     * the sound.
     */
    public void handlePushFromBatch(Bundle extras) {
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if(value != null) {
                Log.d(PUSH_TAG, String.format("%s %s (%s)", key,
                        value.toString(), value.getClass().getName()));
            }

        }
        if (extras.containsKey("com.batch")) {
            NotificationModel model = new NotificationModel();
            // create is called on a throwaway instance, and its return value replaces that
            // instance.
            model = model.create(extras.getString("com.batch"));
            model.title = extras.getString(AppJsonTags.TITLE_TAG);
            if (extras.containsKey("s")) {
                model.sound = extras.getString("s");
            }
            handlePush(model);
        }
    }

    /**
     * Same flow for bundles carrying a "u" extra, whose JSON custom_data object becomes the model.
     * Malformed JSON or a missing custom_data throws JSONException, which is printed, and the push
     * is dropped.
     */
    public void handlePushFromPushWoosh(Intent intent) {
        Bundle extras = intent.getExtras();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if(value != null) {
                Log.d(PUSH_TAG, String.format("%s %s (%s)", key,
                        value.toString(), value.getClass().getName()));
            }

        }
        if (extras.containsKey("u")) {
            try {
                JSONObject data = new JSONObject(extras.getString("u")).getJSONObject("custom_data");
                NotificationModel model = new NotificationModel();
                model = model.create(data.toString());
                model.title = extras.getString(AppJsonTags.TITLE_TAG);
                if (extras.containsKey("s")) {
                    model.sound = extras.getString("s");
                }
                handlePush(model);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a proximity or reminder notification for the given type,
     * or a popup when an activity is currently visible.
     **/
    public void showDriverProximityNotification(long jobId, String type) {

        Activity currentActivity = ((DriverApp) mContext.getApplicationContext()).getCurrentVisibleActivity();
        String title = "";

        // Maps the type to a title. An unknown type gets the generic title but still passes its
        // raw type onward, where it selects GENERAL_EVENT or a zero popup tag.
        if (type.equals("wait_notification")) {
            title = mContext.getString(R.string.wait_notification_title);
        } else if (type.equals("wait_pick_up_notification")) {
            title = mContext.getString(R.string.wait_pick_up_notification_title);
        } else if (type.equals("wait_drop_off_notification")) {
            title = mContext.getString(R.string.wait_drop_off_notification_title);
        } else if (type.equals("start_notification")) {
            title = mContext.getString(R.string.start_notification_title);
        } else if (type.equals("finish_notification")) {
            title = mContext.getString(R.string.finish_notification_title);
        } else if (type.equals("finish_delivery_notification")) {
            title = mContext.getString(R.string.finish_delivery_notification_title);
        } else if (type.equals("driver_on_break_notification")) {
            title = mContext.getString(R.string.driver_on_break_reminder_notification_title);
        } else if (type.equals("driver_no_location_tracking_notification")) {
            title = mContext.getString(R.string.driver_no_location_tracking_reminder_notification_title);
        } else {
            //default
            title = mContext.getString(R.string.generic_notification_title);
        }

        // Unlike handlePush, any visible activity, including PopupActivity, gets a popup. The cast
        // to int keeps only the low 32 bits of jobId.
        if (currentActivity == null) {
            postRideEventNotification(type, title, (int) jobId, R.raw.beep, null);
        } else {
            popupRideEvent(type, title, (int) jobId);
        }
    }

    /**
     * Shows a notification for a ride assigned to the driver
     * and sets the assigned request alarm if needed.
     * @param jobId long rideId
     */
    public void showRequestAssignedNotification(long jobId) {
        // With PopupActivity already visible, this assignment shows neither a popup nor a
        // notification. The alarm check below still runs on every path.
        Activity currentActivity = ((DriverApp) mContext.getApplicationContext()).getCurrentVisibleActivity();
        String title = mContext.getString(R.string.ride_affected_notification_title);
        if (currentActivity == null) {
            postRideEventNotification("ride_affected_notification_type", title, (int) jobId, R.raw.beep, null);
        } else if (!currentActivity.getClass().getSimpleName().equals(PopupActivity.class.getSimpleName())) {
            popupRideEvent("ride_affected_notification_type", title, (int) jobId);
        }

        // Runs on every display path, after the notification or popup has been started.
        AssignedRequestNotificationManager notificationManager = new AssignedRequestNotificationManager(mContext);
        notificationManager.checkAndSetAlarmIfNeeded();
    }

    /**
     * Shows the driver-on-break reminder
     */
    public void showDriverOnBreakReminderNotification() {
        showDriverReminderNotification(R.string.driver_on_break_reminder_notification_title, "driver_on_break_notification");
    }

    /**
     * This method will indicate the driver that he needs to enable the location tracking
     */
    public void showDriverNoLocationReminderNotification() {
        showDriverReminderNotification(R.string.driver_no_location_tracking_reminder_notification_title, "driver_no_location_tracking_notification");
    }

    /**
     * Shows the no long polling reminder, using the no location tracking notification type
     */
    public void showDriverNoLongPollingReminderNotification() {
        // Reuses the no-location type, so it gets the same popup tag, event constant and silent
        // handling as the no-location reminder; only the title differs.
        showDriverReminderNotification(R.string.driver_no_long_polling_reminder_notification_title, "driver_no_location_tracking_notification");
    }

    /**
     * This is a generic api that will show reminders to the driver based on the notification type and its text
     *
     * @param messageId    the Id that represents the message
     * @param notification the kind of notification
     */
    public void showDriverReminderNotification(int messageId, String notification) {
        // The no-location type gets a null sound, which makes postNotification choose low
        // importance and mark the notification silent. Other reminders use the short beep. Job id
        // 0 means every reminder shares notification id 0, so a new one replaces the previous one.
        Activity currentActivity = ((DriverApp) mContext.getApplicationContext()).getCurrentVisibleActivity();
        Integer sound = notification.equals("driver_no_location_tracking_notification") ? null : Integer.valueOf(R.raw.beep_short);
        String title = mContext.getString(messageId);

        if (currentActivity == null) {
            postRideEventNotification(notification, title,0, sound, null);
        } else if (!currentActivity.getClass().getSimpleName().equals(PopupActivity.class.getSimpleName())) {
            popupRideEvent(notification, title, 0);
        }
    }

    /**
     * Both the success and the error callback post RefreshProfileMessage, so listeners reload
     * either way. onUpdated and onSaasOfficeRetrieved are deliberately empty.
     */
    private void refreshDriverProfile(){
        Injector.getAppComponent().inject(this);
        profileService.update(new ProfileListener() {
            @Override
            public void onError(ErrorDto error) {
                EventBus.getDefault().post(new RefreshProfileMessage());
            }
            @Override
            public void onProfileRetrieved(DriverV3 profile) {
                EventBus.getDefault().post(new RefreshProfileMessage());
            }
            @Override
            public void onUpdated(DriverV3 driverModel) {
            }
            @Override
            public void onSaasOfficeRetrieved(SaasOfficeDetails details) {
            }
        });
    }

    /**
     * inject must run first, or activityService is still null.
     */
    private void refreshActivity(){
        Injector.getAppComponent().inject(this);
        activityService.update();
    }

    /**
     * On success the proposal screen opens from mContext. On failure, RefreshProfileMessage is
     * posted instead of any error event.
     */
    private void getLivePropositionRide(int rideId){
        Injector.getAppComponent().inject(this);
        livePropositionService.getLiveProposal(rideId, new LiveProposalCallback() {
            @Override
            public void onLiveProposalReceived(LiveProposalDto proposal) {
                LivePropositionActivity.start(mContext, proposal);
            }
            @Override
            public void onLiveProposalError(ErrorDto error) {
                EventBus.getDefault().post(new RefreshProfileMessage());
            }
        });
    }

    /**
     * Hands the popup launch to an AsyncTask. The task converts the type string into a
     * PopupActivity event constant.
     */
    private void popupRideEvent(String type, String title, int jobId) {
        PopupTask popupTask = new PopupTask(jobId, mContext);
        popupTask.execute(type, title);
    }

    /**
     * Chooses the icon, target activity, text and event constant by type. Proximity and reminder
     * types first post a sticky ShowNotificationEvent, so EventBus subscribers that register later
     * still receive it. Unmatched types use the launcher icon and GENERAL_EVENT. Only the
     * invoice_state and changed_ride/modified_ride branches read notification, so callers passing
     * null must use other types.
     */
    private void postRideEventNotification(String type, String title, int jobId, Integer sound,final NotificationModel notification) {
        if (type.equals("scheduled_ride") || type.equals("ride_affected_notification_type")) {
            postNotification(title, title, PopupActivity.class, R.drawable.new_ride_icon, jobId, PopupActivity.RIDE_EVENT, sound);
        } else if (type.equals("confirmed_ride")) {
            postNotification(mContext.getString(R.string.confirmation_message), title, PopupActivity.class, R.drawable.new_ride_icon, jobId, PopupActivity.CONFIRM_RIDE_EVENT, sound);
        } else if (type.equals("cancelled_ride")) {
            postNotification(title, title, PopupActivity.class, R.drawable.canceled_ride_icon, jobId, PopupActivity.REMOVE_RIDE_EVENT, sound);
        } else if (type.equals("remind_ride")) {
            postNotification(title, title, MainActivity.class, R.drawable.canceled_ride_icon, jobId, PopupActivity.RIDE_EVENT, sound);
        } else if (type.equals("invoice_state")) {
            // An empty state becomes null, so only the exact value "authorized" selects the paid
            // message. For example, "" or "pending" gives the not-paid text.
            String invoiceStatus = TextUtils.isEmpty(notification.state) ? null : notification.state;
            invoiceStatus = mContext.getString(invoiceStatus!=null && invoiceStatus.equals("authorized") ? R.string.paid_ride_confirmation_message : R.string.not_payed_ride_message);
            postNotification(title, invoiceStatus, MainActivity.class, R.drawable.canceled_ride_icon, jobId, PopupActivity.PAID_RIDE_EVENT, sound);
        } else if (type.equals("withdrawn_ride")) {
            postNotification(title, title, MainActivity.class, R.drawable.canceled_ride_icon, jobId, PopupActivity.REMOVE_RIDE_EVENT, sound);
        } else if (type.equals("changed_ride") || type.equals("modified_ride")) {
            // The changed-ride message is formatted with notification.hour; the title stays as the
            // content title.
            postNotification(title, String.format(mContext.getString(R.string.ride_changed_msg), notification.hour) , MainActivity.class, R.drawable.canceled_ride_icon, jobId, PopupActivity.RIDE_EVENT, sound);
        } else {
            if (type.equals("wait_notification")) {
                EventBus.getDefault().postSticky(new ShowNotificationEvent(jobId, type));
                postNotification(title, title, PopupActivity.class, R.drawable.new_ride_icon, jobId, PopupActivity.DRIVER_PROXIMITY_WAIT_EVENT, sound);
            } else if (type.equals("wait_pick_up_notification")) {
                EventBus.getDefault().postSticky(new ShowNotificationEvent(jobId, type));
                postNotification(title, title, PopupActivity.class, R.drawable.new_ride_icon, jobId, PopupActivity.DRIVER_PROXIMITY_WAIT_PICK_UP_EVENT, sound);
            } else if (type.equals("wait_drop_off_notification")) {
                EventBus.getDefault().postSticky(new ShowNotificationEvent(jobId, type));
                postNotification(title, title, PopupActivity.class, R.drawable.new_ride_icon, jobId, PopupActivity.DRIVER_PROXIMITY_WAIT_DROP_OFF_EVENT, sound);
            } else if (type.equals("start_notification")) {
                EventBus.getDefault().postSticky(new ShowNotificationEvent(jobId, type));
                postNotification(title, title, PopupActivity.class, R.drawable.new_ride_icon, jobId, PopupActivity.DRIVER_PROXIMITY_START_EVENT, sound);
            } else if (type.equals("driver_on_break_notification")) {
                EventBus.getDefault().postSticky(new ShowNotificationEvent(jobId, type));
                postNotification(title, title, PopupActivity.class, R.drawable.new_ride_icon, jobId, PopupActivity.DRIVER_ON_BREAK_REMINDER_EVENT, sound);
            } else if (type.equals("driver_no_location_tracking_notification")) {
                EventBus.getDefault().postSticky(new ShowNotificationEvent(jobId, type));
                postNotification(title, title, PopupActivity.class, R.drawable.new_ride_icon, jobId, PopupActivity.DRIVER_NO_LOCATION_TRACKING_REMINDER_EVENT, sound);
            } else if (type.equals("finish_notification")) {
                EventBus.getDefault().postSticky(new ShowNotificationEvent(jobId, type));
                postNotification(title, title, PopupActivity.class, R.drawable.new_ride_icon, jobId, PopupActivity.DRIVER_PROXIMITY_FINISH_EVENT, sound);
            } else if (type.equals("finish_delivery_notification")) {
                EventBus.getDefault().postSticky(new ShowNotificationEvent(jobId, type));
                postNotification(title, title, PopupActivity.class, R.drawable.new_ride_icon, jobId, PopupActivity.DRIVER_PROXIMITY_FINISH_DELIVERY_EVENT, sound);
            } else {
                postNotification(title, title, PopupActivity.class, R.drawable.ic_launcher, jobId, PopupActivity.GENERAL_EVENT, sound);
            }
        }
    }


    /**
     * Post notification on the general channel
     **/
    private void postNotification(String title, String text, Class<?> postActivity, int resIcon, int id, int type, Integer sound) {

        // On O and later the channel is created on each post. Its importance depends on sound:
        // null gives IMPORTANCE_LOW, and any resource gives IMPORTANCE_DEFAULT.
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(mContext);
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int notificationImportance = sound == null?NotificationManager.IMPORTANCE_LOW:NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(GENERAL_CHANNEL_ID, GENERAL_NOTIFICATIONS, notificationImportance);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // The id is both the notification id and the job id, so a later post for the same id
        // replaces this one.
        notificationManager.notify(id, buildNotification(title, text, postActivity, resIcon, type, id, sound));
    }

    /**
     * Cancels using the same job id that postNotification used. Reminders were posted with id 0.
     */
    public void cancelNotificationForJob(int jobId) {
        NotificationManager systemNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        systemNotificationManager.cancel(jobId);
    }

    /**
     * Build the notification
     **/
    private Notification buildNotification(String title, String text, Class<?> postActivity, int resIcon, int type, int id, Integer sound) {

        // When the user is logged out, a tap opens LoginActivity instead, with the same extras.
        boolean loggedIn = new AppPreferences(mContext).isLoggedIn();

        Class<?> clazz = loggedIn ? postActivity : LoginActivity.class;

        Intent notificationIntent = new Intent(mContext, clazz);

        notificationIntent.putExtra(AppJsonTags.EVENT_TYPE_TAG, type);
        notificationIntent.putExtra(AppJsonTags.TITLE_TAG, title);
        notificationIntent.putExtra(AppJsonTags.MESSAGE_TAG, text);
        notificationIntent.putExtra(AppJsonTags.ID_TAG, id);

        // The notification id is the request code, so each id has its own PendingIntent slot per
        // target activity. FLAG_UPDATE_CURRENT only rewrites the extras of the intent for the
        // same id.
        PendingIntent intent = PendingIntent.getActivity(mContext, id, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The sound is an android.resource URI ending in the raw resource id. When sound is null,
        // the builder is marked silent below.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, GENERAL_CHANNEL_KEY);

        builder.setSmallIcon(resIcon)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(intent)
                .setAutoCancel(true)
                .setCategory(NotificationCompat.CATEGORY_EVENT)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setSound(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + mContext.getPackageName() + "/" + sound))
                .setStyle(new NotificationCompat.InboxStyle());
        if(sound == null) {
            builder.setNotificationSilent();
        }
        // On O and later this channel id overrides the key passed to the builder, so the channel's
        // importance governs alerting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(GENERAL_CHANNEL_ID);

        } 

        return builder.build();
    }
    
    /**
     * Opens ConfirmAgendaActivity with the date, or LoginActivity when logged out. NEW_TASK is set
     * because the context may not be an Activity.
     */
    public void confirmAgendaEventFromPush(ConfirmAgendaEvent event) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(AppJsonTags.DATE_TAG, event.mDate);
        Class<?> clazz = new AppPreferences(mContext).isLoggedIn() ? ConfirmAgendaActivity.class : LoginActivity.class;
        Intent intent = new Intent(mContext, clazz);
        intent.putExtra(AppJsonTags.DATE_TAG, event.mDate);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Unlike the push path, there is no login check and no NEW_TASK flag; the slots string is
     * passed through as-is.
     */
    public void confirmAgendaEventFromPoll(String slots) {
        Intent intent = new Intent(mContext, ConfirmAgendaActivity.class);
        intent.putExtra(AppJsonTags.SLOTS_TAG, slots);
        mContext.startActivity(intent);
    }

    /**
     * Starts BackgroundLocationService as a foreground service with the FORCE_TRACK_UNTIL action
     * and the until value.
     */
    public void trackLocationEvent(String until) {
        Intent intent = new Intent(mContext, BackgroundLocationService.class);

        intent.putExtra(AppJsonTags.ACTION_TAG, BackgroundLocationService.FORCE_TRACK_UNTIL);
        intent.putExtra(AppJsonTags.UNTIL_TAG, until);
        ContextCompat.startForegroundService(mContext, intent);
    }

    /**
     * Does nothing when the user is logged out. rideId stays -1 when the key is missing or not an
     * int. The JSONException is swallowed, so the service still starts with -1.
     */
    public void liveRideEventFromPush(JSONObject ride, Intent intent) {
        AppPreferences preferences = new AppPreferences(mContext);
        if(preferences.isLoggedIn()) {
            int rideId = -1;
            try {
                if(ride.has(AppJsonTags.RIDE_ID_TAG)) {
                    rideId = ride.getInt(AppJsonTags.RIDE_ID_TAG);
                }
            } catch (JSONException e) {
            }
            Intent mIntent = new Intent(mContext, BackgroundLocationService.class);
            mIntent.putExtra("live_ride", ride.toString());
            mIntent.putExtra(AppJsonTags.RIDE_ID_TAG, rideId);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ContextCompat.startForegroundService(mContext, mIntent);
        }
    }

    /**
     * Same launch as the live_ride branch of handlePush, but using the poll event's serialized
     * ride.
     */
    public void liveRideEventFromPoll(LiveRideEvent liveRideEvent) {
        Intent intent = new Intent(mContext, ImmediatActivity.class);
        intent.putExtra("live_ride", liveRideEvent.mSeriazableRide);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Loads the stored driver, changes the office name and id, and stores it through a new
     * repository instance. Integer.parseInt throws NumberFormatException on a null or non-numeric
     * id before anything is stored.
     */
    public void switchSaasOfficeEvent(SwitchSaasOfficeEvent event) {
        DriverV3 driver = new DriverRepositoryV3().getDriver();
        driver.setSaasOfficeName(event.saas_office);
        driver.setSaasOfficeId(Integer.parseInt(event.saas_office_id));
        new DriverRepositoryV3().storeOrUpdateDriver(driver);
    }
    
    /**
     * Persists the timeout in AppPreferences with no range check.
     */
    public void referenceTimeoutEvent(int reference_timeout) {
        (new AppPreferences(mContext)).setReferenceTimeout(reference_timeout);
    }

    /**
     * Its background thread only builds the intent and starts PopupActivity. params[0] is the type
     * and params[1] the title.
     */
    private class PopupTask extends AsyncTask<String, String, Void> {
        private int jobId;
        private Context context;

        public PopupTask(int jobId, Context context) {
            this.jobId = jobId;
            this.context = context;
        }

        @Override
        protected Void doInBackground(String... params) {

            String type = params[0];
            // Types matched by no branch leave the tag at 0, yet the raw type is still sent.
            // custom_msg maps to CUSTOM_MESSAGE_EVENT here, although postRideEventNotification has
            // no custom_msg case.
            int tag = 0;
            if (type.equals("scheduled_ride") || type.equals("remind_ride") || type.equals("changed_ride") || type.equals("modified_ride")) {
                tag = PopupActivity.RIDE_EVENT;
            } else if (type.equals("ride_affected_notification_type")) {
                tag = PopupActivity.RIDE_AFFECTED_NOTIFICATION_EVENT;
            } else if (type.equals("confirmed_ride")) {
                tag = PopupActivity.CONFIRM_RIDE_EVENT;
            } else if (type.equals("invoice_state")) {
                tag = PopupActivity.PAID_RIDE_EVENT;
            } else if (type.equals("withdrawn_ride") || type.equals("cancelled_ride")) {
                tag = PopupActivity.REMOVE_RIDE_EVENT;
            } else if (type.equals("custom_msg")) {
                tag = PopupActivity.CUSTOM_MESSAGE_EVENT;
            } else if (type.equals("wait_notification")) {
                tag = PopupActivity.DRIVER_PROXIMITY_WAIT_EVENT;
            } else if (type.equals("wait_pick_up_notification")) {
                tag = PopupActivity.DRIVER_PROXIMITY_WAIT_PICK_UP_EVENT;
            } else if (type.equals("wait_drop_off_notification")) {
                tag = PopupActivity.DRIVER_PROXIMITY_WAIT_DROP_OFF_EVENT;
            } else if (type.equals("start_notification")) {
                tag = PopupActivity.DRIVER_PROXIMITY_START_EVENT;
            } else if (type.equals("finish_notification")) {
                tag = PopupActivity.DRIVER_PROXIMITY_FINISH_EVENT;
            } else if (type.equals("finish_delivery_notification")) {
                tag = PopupActivity.DRIVER_PROXIMITY_FINISH_DELIVERY_EVENT;
            } else if (type.equals("driver_on_break_notification")) {
                tag = PopupActivity.DRIVER_ON_BREAK_REMINDER_EVENT;
            } else if (type.equals("driver_no_location_tracking_notification")) {
                tag = PopupActivity.DRIVER_NO_LOCATION_TRACKING_REMINDER_EVENT;
            }

            Intent topIntent = new Intent(context, PopupActivity.class);

            topIntent.putExtra(AppJsonTags.EVENT_TYPE_TAG, tag);
            topIntent.putExtra(AppJsonTags.TYPE_TAG, type);
            topIntent.putExtra(AppJsonTags.TITLE_TAG, params[1]);
            topIntent.putExtra(AppJsonTags.ID_TAG, jobId);
            // NEW_TASK allows starting from a non-activity context. SINGLE_TOP lets a
            // PopupActivity already on top receive the intent instead of stacking another
            // instance.
            topIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            topIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // The intent is built first and discarded if no context was given.
            if (context != null) {
             context.startActivity(topIntent);
            }

            return null;
        }
    }
}
