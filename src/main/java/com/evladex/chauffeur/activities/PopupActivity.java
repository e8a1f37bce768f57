/*
 * Shows one alert for an incoming event over whatever is on screen, then finishes once the user
 * responds. onCreate reads an integer event type and its extras, plays a sound through playSound,
 * and then either builds an AlertDialog through createDialog or shows an
 * ActionAutomationSuggestionDialog, whose callbacks arrive through the OnDialogClickListener
 * methods at the end of the class. The button handlers post sticky EventBus messages, send payment
 * broadcasts, or start another screen. onCreate sets mEventType, jobId and mPaid, and those
 * handlers read them later. Flows that open a job's detail screen register a listener with the
 * activity service, and onPause removes it.
 */
package com.evladex.chauffeur.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.evladex.chauffeur.AppJsonTags;
import com.evladex.chauffeur.R;
import com.evladex.chauffeur.listeners.OnDialogClickListener;
import com.evladex.chauffeur.managers.DriverOnBreakReminderNotificationManager;
import com.evladex.chauffeur.model.DriverStatus;
import com.evladex.chauffeur.model.OpenChatMessage;
import com.evladex.chauffeur.model.eventbus.DriverStatusUpdateMessage;
import com.evladex.chauffeur.model.eventbus.GoToScreenMessage;
import com.evladex.chauffeur.model.eventbus.RefreshRequestEvent;
import com.evladex.chauffeur.network.WebRequestManager;
import com.evladex.chauffeur.network.responses.WebApiFailure;
import com.evladex.driver.api.dto.ErrorDto;
import com.evladex.driver.callbacks.ActivityUpdateListener;
import com.evladex.driver.components.Injector;
import com.evladex.driver.data.models.Action;
import com.evladex.driver.data.models.Job;
import com.evladex.driver.data.repositories.IJobRepository;
import com.evladex.driver.helpers.JobUtils;
import com.evladex.driver.services.IActivityService;
import com.evladex.driver.views.activities.RequestDetailActivity;
import com.evladex.driver.views.activities.SendActionActivity;
import com.evladex.driver.views.fragments.ActionAutomationSuggestionDialog;

import java.io.IOException;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Shows a popup dialog for a received event
 */
public class PopupActivity extends BaseActivity implements OnDialogClickListener {

    //region Constants
    private static final int SEND_ACTION_REQUEST = 1;
    /**
     * Event type codes read from the EVENT_TYPE_TAG extra. Any other value takes the default
     * branch in onCreate, playSound and createDialog, which gives a plain OK dialog with the beep
     * sound.
     */
    public static final int RIDE_EVENT = 1;
    public static final int GENERAL_EVENT = 2;
    public static final int REMOVE_RIDE_EVENT = 4;
    public static final int CONFIRM_RIDE_EVENT = 5;
    public static final int PAID_RIDE_EVENT = 6;
    public static final int CUSTOM_MESSAGE_EVENT = 7;
    public static final int ACCEPT_IMMEDIATE_EVENT = 8;
    public static final int DRIVER_PROXIMITY_WAIT_EVENT = 9;
    public static final int DRIVER_PROXIMITY_WAIT_PICK_UP_EVENT = 10;
    public static final int DRIVER_PROXIMITY_WAIT_DROP_OFF_EVENT = 11;
    public static final int DRIVER_PROXIMITY_START_EVENT = 12;
    public static final int DRIVER_PROXIMITY_FINISH_EVENT = 13;
    public static final int DRIVER_PROXIMITY_FINISH_DELIVERY_EVENT = 14;
    public static final int RIDE_AFFECTED_NOTIFICATION_EVENT = 15;
    public static final int NEW_CHAT_MESSAGE_EVENT = 16;
    public static final int DRIVER_ON_BREAK_REMINDER_EVENT = 17;
    public static final int DRIVER_NO_LOCATION_TRACKING_REMINDER_EVENT = 18;
    //endregion

    AlertDialog mPopup;
    /**
     * Becomes true only for PAID_RIDE_EVENT, when the message extra equals the paid-confirmation
     * string. It is then forwarded as PAID_TAG in the payment broadcast.
     */
    Boolean mPaid = false;
    int mEventType;
    /**
     * Read from ID_TAG only for the event types that carry a job. For the others, such as
     * GENERAL_EVENT or NEW_CHAT_MESSAGE_EVENT, it keeps the default 0.
     */
    int jobId;

    /**
     * Both fields are filled by the inject call in onCreate, so they are null until then.
     */
    @Inject IActivityService activityService;
    @Inject IJobRepository jobRepository;
    /**
     * Created lazily on the first "see" tap and reused afterwards, so onPause removes the same
     * object that was added.
     */
    private ActivityUpdateListener listener;

    /**
     * Used only for the alarm-stream beep; the notification ringtone plays on its own Ringtone
     * object.
     */
    private MediaPlayer mp;

    /**
     * Creates the Popup Dialog
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Injection must happen before any button handler can touch activityService or
        // jobRepository.
        Injector.getAppComponent().inject(this);

        if (mp != null) {
            stopSound();
        }

        // playStreamAlarmSound resets this player before loading the sound, so a fresh player is
        // enough here.
        mp = new MediaPlayer();
        Bundle extras = getIntent().getExtras();
        // A missing EVENT_TYPE_TAG gives 0, which matches no constant and takes the default
        // branches.
        mEventType = extras.getInt(AppJsonTags.EVENT_TYPE_TAG);
        // The sound starts before the dialog is built, so it plays even if showing the dialog
        // later fails.
        playSound(mEventType);
        switch (mEventType) {
            case RIDE_EVENT:
            case REMOVE_RIDE_EVENT:
            case CONFIRM_RIDE_EVENT:
                jobId = extras.getInt(AppJsonTags.ID_TAG);
                mPopup = createDialog(
                        extras.getString(AppJsonTags.TITLE_TAG),
                        extras.getString(AppJsonTags.TITLE_TAG), this);
                break;
            case GENERAL_EVENT:
                mPopup = createDialog(
                        extras.getString(AppJsonTags.TITLE_TAG),
                        extras.getString(AppJsonTags.TITLE_TAG), this);
                break;
            case PAID_RIDE_EVENT:
                jobId = extras.getInt(AppJsonTags.ID_TAG);
                // The "" default keeps the equals call from failing when no message extra was
                // sent.
                String message = extras.getString(AppJsonTags.MESSAGE_TAG, "");
                if (message.equals(getString(R.string.paid_ride_confirmation_message))) {
                    mPaid = true;
                }
                mPopup = createDialog(
                        extras.getString(AppJsonTags.TITLE_TAG),
                        extras.getString(AppJsonTags.MESSAGE_TAG), this);
                break;
            case ACCEPT_IMMEDIATE_EVENT:
                mPopup = createDialog(
                        getString(R.string.new_ride),
                        getString(R.string.accept_immediate_alert), this);
                break;
            case DRIVER_PROXIMITY_WAIT_EVENT:
            case DRIVER_PROXIMITY_FINISH_DELIVERY_EVENT:
            case DRIVER_PROXIMITY_START_EVENT:
            case DRIVER_PROXIMITY_WAIT_DROP_OFF_EVENT:
            case DRIVER_PROXIMITY_WAIT_PICK_UP_EVENT:
            case DRIVER_PROXIMITY_FINISH_EVENT:
                // For proximity events the fragment dialog's confirm, refuse and close callbacks
                // go to onDialogConfirmed, onDialogRefused and onDialogClosed. mPopup stays null
                // here.
                ActionAutomationSuggestionDialog
                        .newInstance(extras.getString(AppJsonTags.TITLE_TAG), true)
                        .attachListener(this)
                        .show(getSupportFragmentManager(), ActionAutomationSuggestionDialog.TAG);
                // It is enough to set jobId after show, because jobId is read only in
                // onDialogConfirmed, after the user taps.
                jobId = extras.getInt(AppJsonTags.ID_TAG);
                break;
            case RIDE_AFFECTED_NOTIFICATION_EVENT:
                jobId = extras.getInt(AppJsonTags.ID_TAG);
                // Title only: createDialog skips the null message through its isEmpty check.
                mPopup = createDialog(
                        extras.getString(AppJsonTags.TITLE_TAG),
                        null, this);
                break;
            case NEW_CHAT_MESSAGE_EVENT:
                mPopup = createDialog(
                        extras.getString(AppJsonTags.TITLE_TAG),
                        null, this);
                break;
            case DRIVER_ON_BREAK_REMINDER_EVENT:
            case DRIVER_NO_LOCATION_TRACKING_REMINDER_EVENT:
                jobId = extras.getInt(AppJsonTags.ID_TAG);
                // Reminders show no title; the text sent as TITLE_TAG becomes the dialog message.
                mPopup = createDialog(
                        null,
                        extras.getString(AppJsonTags.TITLE_TAG), this);
                break;
            default:
                mPopup = createDialog(
                        extras.getString(AppJsonTags.TITLE_TAG),
                        extras.getString(AppJsonTags.TITLE_TAG), this);
                break;
        }

        // The null check covers the proximity events, where no AlertDialog exists.
        if (mPopup != null) {
            // Cancelling the dialog, for example by tapping outside it, closes the activity so no
            // empty popup screen is left behind. This replaces any cancel listener set on the
            // builder.
            mPopup.setOnCancelListener(dialogInterface -> {
                PopupActivity.this.finish();
            });

            // A failed show is only logged, so the activity stays open with no dialog.
            try {
                mPopup.show();
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

    /**
     * The four proximity events WAIT, START, FINISH and FINISH_DELIVERY, and chat messages, get
     * the default notification ringtone. The no-location reminder is silent. Everything else gets
     * the short beep on the alarm stream, including WAIT_PICK_UP and WAIT_DROP_OFF.
     */
    private void playSound(int eventType) {
        switch (eventType) {
            case DRIVER_PROXIMITY_WAIT_EVENT:
            case DRIVER_PROXIMITY_START_EVENT:
            case DRIVER_PROXIMITY_FINISH_EVENT:
            case DRIVER_PROXIMITY_FINISH_DELIVERY_EVENT:
            case NEW_CHAT_MESSAGE_EVENT:
                playNotificationSound();
                break;
            case DRIVER_NO_LOCATION_TRACKING_REMINDER_EVENT:
                // no sound for this reminder
                break;
            default:
                playStreamAlarmSound();
        }
    }

    @Override
    public void onDestroy() {
        // Releasing the player here stops any beep that is still playing when the popup closes.
        stopSound();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (unbinder != null)
            unbinder.unbind();

        super.onDestroy();
    }

    /**
     * The player is stopped only while it is playing, then reset and released. Any exception is
     * swallowed. mp is always nulled afterwards, so later calls do nothing and a released player
     * is never reused.
     */
    private void stopSound() {
        if (mp != null) {
            try {
                if (mp.isPlaying()) {
                    mp.stop();
                }
                mp.reset();
                mp.release();
            } catch (Exception ignored) {
                // do nothing
            }
            mp = null;
        }
    }

    private void playNotificationSound() {
        // This ringtone is not tied to mp, so stopSound does not stop it.
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
        if (r != null) {
            r.play();
        }
    }

    private void playStreamAlarmSound() {

        // MediaPlayer lets the caller close the descriptor once setDataSource returns, so closing
        // it with try-with-resources does not cut playback short.
        try (AssetFileDescriptor afd = getResources().openRawResourceFd(R.raw.beep_short)) {
            // reset puts the player back into the idle state, where setDataSource is allowed. The
            // stream type has to be set before prepare for the beep to play as an alarm.
            mp.reset();
            mp.setAudioStreamType(AudioManager.STREAM_ALARM);
            mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                    afd.getDeclaredLength());
            // prepare runs synchronously. On a state or I/O error the exception is logged and no
            // beep plays.
            mp.prepare();
            mp.start();
        } catch (IllegalArgumentException | IllegalStateException | IOException e) {
            Timber.e(e, "Unable to play audio queue do to exception: %s", e.getMessage());
        }
    }

    /**
     * mEventType decides the buttons, so it must be set before this call. A null or empty title or
     * message is left out. context is this activity. Every branch leads to finish, either directly
     * or through a later callback such as onActivityUpdated or onActivityResult.
     */
    private AlertDialog createDialog(String title, String message, final Context context) {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(context);

        if (!TextUtils.isEmpty(title))
            builder.setTitle(title);

        if (!TextUtils.isEmpty(message))
            builder.setMessage(message);

        if (mEventType == RIDE_AFFECTED_NOTIFICATION_EVENT) {
            // "See" shows a progress dialog and refreshes the activity data. The listener then
            // opens the job's detail screen and closes the popup.
            builder.setPositiveButton(R.string.key_see, (dialog, which) -> {
                showProgressDialog();
                activityUpdateAndSetListener();
            });

            builder.setNegativeButton(R.string.key_cancel,
                    (dialog, id) -> PopupActivity.this.finish());

            builder.setOnCancelListener(dialog -> PopupActivity.this.finish());

        } else if (mEventType == RIDE_EVENT) {
            builder.setPositiveButton(R.string.key_see_ride, (dialog, which) -> {
                showProgressDialog();
                activityUpdateAndSetListener();
            });
            builder.setNegativeButton(R.string.key_ok,
                    (dialog, which) -> finish());
        } else if (mEventType == CONFIRM_RIDE_EVENT) {
            builder.setPositiveButton(R.string.key_see_ride, (dialog, which) ->  {
                showProgressDialog();
                activityUpdateAndSetListener();
            });
            builder.setNegativeButton(R.string.key_ok,
                    (dialog, which) -> {
                        // The OK button on a confirmed ride broadcasts the payment action with
                        // only the ride id. Unlike PAID_RIDE_EVENT, it sends no PAID flag.
                        final Intent intent = new Intent(AppJsonTags.PAYMENT_ACTION_TAG);
                        intent.putExtra(AppJsonTags.RIDE_ID_TAG, jobId);
                        sendBroadcast(intent);

                        finish();
                    });
        } else if (mEventType == PAID_RIDE_EVENT) {
            builder.setPositiveButton(R.string.key_ok, (dialog, which) -> {
                try {
                    // Cancelling fires the cancel listener that onCreate installed, which also
                    // calls finish. The broadcast below still goes out because it runs afterwards
                    // in this same handler.
                    dialog.cancel();
                } catch (Exception ex) {
                    Timber.e(ex);
                }

                final Intent intent = new Intent(AppJsonTags.PAYMENT_ACTION_TAG);
                intent.putExtra(AppJsonTags.RIDE_ID_TAG, jobId);
                // Carries true only when the message matched the paid-confirmation string in
                // onCreate.
                intent.putExtra(AppJsonTags.PAID_TAG, mPaid);

                sendBroadcast(intent);

                finish();
            });
        } else if (mEventType == NEW_CHAT_MESSAGE_EVENT) {
            builder.setPositiveButton(R.string.key_reply, (dialog, which) -> {
                // Posted as sticky, so a subscriber that registers after this popup has finished
                // still receives it.
                EventBus.getDefault().postSticky(new OpenChatMessage(true));
                finish();
            });

            builder.setNegativeButton(R.string.key_later,
                    (dialog, which) -> finish());

        } else if (mEventType == DRIVER_PROXIMITY_START_EVENT
            || mEventType == DRIVER_PROXIMITY_WAIT_EVENT
            || mEventType == DRIVER_PROXIMITY_WAIT_DROP_OFF_EVENT
            || mEventType == DRIVER_PROXIMITY_WAIT_PICK_UP_EVENT
            || mEventType == DRIVER_PROXIMITY_FINISH_EVENT
            || mEventType == DRIVER_PROXIMITY_FINISH_DELIVERY_EVENT) {
            builder.setPositiveButton(R.string.key_yes, (dialog, which) -> {
                showProgressDialog();

                // Same flow as onDialogConfirmed: look up the job, pick its automation action, and
                // open SendActionActivity. onActivityResult then finishes the popup.
                final Job job = jobRepository.getById(jobId);
                Action action = JobUtils.getAutomationAction(job);

                final Intent intent = new Intent(context, SendActionActivity.class);
                SendActionActivity.addExtra(intent, job.getId(), job.getRequestId(), action);
                startActivityForResult(intent, SEND_ACTION_REQUEST);
            });

            builder.setNegativeButton(R.string.key_no,
                    (dialog, which) -> finish());
        } else if (mEventType == DRIVER_ON_BREAK_REMINDER_EVENT) {
            builder.setPositiveButton(R.string.key_yes, (dialog, which) -> {
                Timber.d("alarm YES clicked");
                // change driver status
                EventBus.getDefault()
                        .postSticky(new DriverStatusUpdateMessage(new DriverStatus(
                                context, DriverStatus.AVAILABLE)));

                // stop alarm
                new DriverOnBreakReminderNotificationManager(context).stopAlarm();

                // close this popup
                PopupActivity.this.finish();
            });

            builder.setNegativeButton(R.string.key_no, (dialog, which) -> {
                Timber.d("alarm NO clicked");
                // re-schedule alarm
                new DriverOnBreakReminderNotificationManager(context).resetAlarm();

                // close this popup
                PopupActivity.this.finish();
            });
        } else if (mEventType == REMOVE_RIDE_EVENT) {
            builder.setNegativeButton(R.string.key_ok, (dialog, which) -> {
                EventBus.getDefault().postSticky(new RefreshRequestEvent(true, null));
                PopupActivity.this.finish();
            });
        } else if (mEventType == ACCEPT_IMMEDIATE_EVENT) {
            builder.setNegativeButton(R.string.key_ok, (dialog, which) -> {
                EventBus.getDefault().postSticky(
                        new GoToScreenMessage(GoToScreenMessage.GoToScreenType.MAP_FRAGMENT));
                // SINGLE_TOP reuses a MainActivity already at the top of the task instead of
                // stacking a new one. NEW_TASK lets the start happen from this separate popup.
                Intent intent = new Intent(PopupActivity.this, MainActivity.class);
                intent.putExtra("go_to_map_key", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            });
        } else {
            builder.setNegativeButton(R.string.key_ok,
                    (dialog, which) -> finish());
        }

        // Returning true consumes every key, so only Back does anything, and Back closes the whole
        // activity rather than just the dialog.
        builder.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                Timber.v("Back Pressed in Alert Dialog");
                finish();
            }
            return true;
        });

        return builder.create();
    }


    /**
     * Registers the shared listener and asks the activity service to update. On success it
     * dismisses the progress dialog, opens RequestDetailActivity for jobId and finishes. On error
     * it only dismisses and finishes.
     */
    private void activityUpdateAndSetListener() {
        if (listener == null) {
            listener = new ActivityUpdateListener() {

                @Override
                public void onUpdatingActivity() {
                }

                @Override
                public void onActivityUpdated() {
                    dismissDialog();
                    RequestDetailActivity.start(PopupActivity.this, jobId);
                    finish();
                }

                @Override
                public void onActivityUpdateError(ErrorDto errorDto) {
                    dismissDialog();
                    // ignore error and close the popup
                    finish();
                }

                @Override
                public String getListenerId() {
                    return PopupActivity.class.getSimpleName();
                }
            };
        }
        activityService.addListener(listener);
        activityService.update();
    }

    /**
     * Only a GET_RIDE response closes the popup; responses for any other method are ignored.
     */
    @Override
    public void successfulDataResponseCallback(Object responseData,
                                                  WebRequestManager.Method method,
                                                  Object... additionalData) {
        switch (method) {
            case GET_RIDE:
                finish();
                break;
            default:
                return;
        }
    }

    @Override
    public void failedDataResponseCallback(Object responseData,
                                              WebRequestManager.Method method) {
        // For GET_RIDE, a WebApiFailure is shown in an alert using this activity, and the popup
        // finishes right afterwards. Other failure types just finish.
        switch (method) {
            case GET_RIDE:
                if(responseData instanceof WebApiFailure) {
                    WebApiFailure failure = (WebApiFailure) responseData;
                    failure.showInAlert(this);
                }
                finish();
                break;
            default:
                return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        // Unregistering on pause keeps the service from calling back into a paused or finished
        // popup. Nothing adds it back until the next "see" tap.
        if (listener != null) {
            activityService.removeListener(listener);
        }

        super.onPause();
    }

    /**
     * Handle the result of an intent startActivityForResult call
     *
     * @param requestCode - the request code to identify which activity result it is (it's
     *                    triggered from)
     * @param resultCode  - the code indicating if there was an OK response or not
     * @param intent      - any data returned
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The request and result codes are not checked: any returning result posts a refresh and
        // closes the popup.
        EventBus.getDefault().postSticky(new RefreshRequestEvent(false, null));
        finish();
    }

    @Override
    public void onDialogConfirmed() {
        // The progress dialog appears before the lookup. If no job has this jobId, it is dismissed
        // and the popup closes without opening SendActionActivity.
        showProgressDialog();

        final Job job = jobRepository.getById(jobId);
        if (job == null) {
            dismissDialog();
            finish();
            return;
        }
        Action action = JobUtils.getAutomationAction(job);

        final Intent intent = new Intent(this, SendActionActivity.class);
        SendActionActivity.addExtra(intent, job.getId(), job.getRequestId(), action);
        startActivityForResult(intent, SEND_ACTION_REQUEST);
    }

    @Override
    public void onDialogRefused() {
        finish();
    }

    @Override
    public void onDialogClosed() {
        finish();
    }
}
