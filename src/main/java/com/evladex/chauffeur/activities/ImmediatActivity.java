/*
 * Shows an incoming ride offer over the lock screen from a JSON string passed in the launching
 * intent, and lets the driver accept it, refuse it or let it time out. onCreate parses the JSON
 * into fields, sizes the views, starts a looping beep and a repeating vibration, fills the screen
 * and starts the countdown, then sends ACKNOWLEDGE. Accepting, or confirming a refusal, stops the
 * alerts and hands the action to SendActionActivity for a result, after which the screen finishes.
 * A timeout sends IGNORE and closes, and onDestroy stops all alerts and posts a sticky refresh
 * event.
 */
package com.evladex.chauffeur.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evladex.chauffeur.AppJsonTags;
import com.evladex.chauffeur.R;
import com.evladex.chauffeur.managers.SmartlookManager;
import com.evladex.chauffeur.model.ActionConfirmationType;
import com.evladex.chauffeur.model.DriverV3;
import com.evladex.chauffeur.model.eventbus.GoToScreenMessage;
import com.evladex.chauffeur.model.eventbus.RefreshRequestEvent;
import com.evladex.chauffeur.model.realm.DriverRepositoryV3;
import com.evladex.chauffeur.ui.CircularProgressBar;
import com.evladex.chauffeur.utils.DateExtension;
import com.evladex.chauffeur.utils.Utils;
import com.evladex.driver.components.Injector;
import com.evladex.driver.data.models.Action;
import com.evladex.driver.data.models.ActionName;
import com.evladex.driver.data.models.ActionType;
import com.evladex.driver.services.IActionService;
import com.evladex.driver.services.impl.PreferenceService;
import com.evladex.driver.views.activities.SendActionActivity;
import com.evladex.driver.views.base.ActivityBase;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * The activity is also its own MediaPlayer completion listener, so each finished beep starts the
 * next one until stopSound detaches it.
 */
public class ImmediatActivity extends ActivityBase implements MediaPlayer.OnCompletionListener {

    /**
     * Request codes for startActivityForResult; only the accept code with RESULT_OK navigates, and
     * every other result just closes the screen.
     */
    private static final int SEND_ACCEPT_ACTION_REQUEST = 1;
    private static final int SEND_REFUSE_ACTION_REQUEST = 2;

    @BindView(R.id.priority_label)
    TextView priority;
    @BindView(R.id.live_pickup)
    TextView pickUp;
    @BindView(R.id.live_dropoff)
    TextView dropOff;
    @BindView(R.id.time_pickup)
    TextView hour;
    @BindView(R.id.donut_progress)
    CircularProgressBar circularProgressBar;
    @BindView(R.id.distance_client)
    TextView distance;
    @BindView(R.id.live_price)
    TextView price;
    @BindView(R.id.pick_up_marker)
    ImageView startAdress;
    @BindView(R.id.drop_off_marker)
    ImageView endAdress;
    @BindView(R.id.immediate_ride_type)
    TextView rideType;
    @BindView(R.id.refuse_live_ride_id)
    TextView refuseImageView;
    @BindView(R.id.priceLayout)
    LinearLayout priceLayout;
    @BindView(R.id.hour_layout)
    LinearLayout hourLayout;
    @BindView(R.id.arrivalAddresLayout)
    LinearLayout arrivalAddresLayout;
    @BindView(R.id.sp_coefficient_container)
    LinearLayout spCoefficientContainer;
    @BindView(R.id.sp_coefficient_textview)
    TextView spCoefficientTextView;
    @BindView(R.id.liveVehicleTypeTextView)
    TextView liveVehicleTypeTextView;
    @BindView(R.id.vehicleTypeLayout)
    LinearLayout vehicleTypeLayout;

    /**
     * Parsed by getLiveRideJSONObject; each stays null when its key is absent, and setRideDetails
     * then hides or skips the matching row.
     */
    private String depatureAddress;
    private String arrivalAddress;
    private String priceValue;
    private String vehicleType;
    private Context mContext;
    private Date rideTime;
    /**
     * Left null when the JSON has no "immediately" key, which hides the ride type label instead of
     * choosing live or scheduled.
     */
    private Boolean isImmediate;
    private JSONObject json;
    /**
     * Set from the JSON id only in setRideDetails, so it stays 0 if parsing fails before that
     * point.
     */
    private int requestId;
    /**
     * Stays 0 when the key is absent, and 0 is the value that hides the surge row.
     */
    private double surgeCoefficient;
    /**
     * Shared by playSound, stopSound and onCompletion; once stopSound sets it to null, playSound
     * returns at once, so the beep cannot restart.
     */
    private MediaPlayer mp;
    private String depatureDate;
    private Vibrator mVibrator;
    private boolean isPriorityRequest;     // variable to determine whether this is a priority ride or not
    /**
     * Created in setRideDetails; each path that opens the next step or leaves the screen cancels
     * it so onFinish cannot send IGNORE afterwards.
     */
    CountDownTimer countDownTimer;
    @Inject
    IActionService actionService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_immediat);
        // Views must be bound before setRideDetails touches them, and injection must complete
        // before actionService is used at the end of onCreate.
        unbinder = ButterKnife.bind(this);
        Injector.getAppComponent().inject(this);

        this.mContext = this;
        // Lets the offer appear and wake the screen even while the device is locked.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        mp = new MediaPlayer();
        mp.setOnCompletionListener(this);
        // Order matters: setRideDetails reads the fields parsed here and sets the requestId that
        // the acknowledge below sends.
        getLiveRideJSONObject();
        initComponents();
        playSound();
        setRideDetails();
        vibratePhone(true);

        // reset the live proposition id
        new PreferenceService(this).setLivePropositionId(0);
        // send action as soon as we show the screen
        actionService.sendAction(0L, requestId, null, null, new Action(requestId, ActionName.ACKNOWLEDGE, ActionType.REQUEST, 0, null, null, ActionConfirmationType.NONE, null), null, null, null);
    }

    /**
     * On a device without a vibrator, both switching on and switching off return early.
     */
    private void vibratePhone(boolean turnOn) {
        mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (!mVibrator.hasVibrator()) {
            return;
        }
        if (turnOn) {
            // Timings in milliseconds, starting with the delay: wait 0, vibrate 3000, pause 200,
            // vibrate 3000, pause 200, vibrate 3000; repeat index 0 loops the whole 9400 ms cycle
            // until cancel.
            long[] pattern = {0, 3000, 200, 3000, 200, 3000};
            mVibrator.vibrate(pattern, 0);
        } else {
            mVibrator.cancel();
        }
    }

    private void getLiveRideJSONObject() {
        // Without the "live_ride" extra, json stays null and setRideDetails closes the screen.
        if (getIntent().getCharSequenceExtra("live_ride") == null) return;

        String json_String = getIntent().getCharSequenceExtra("live_ride").toString();
        try {

            // json is assigned before any key is read, so a later JSONException leaves json and
            // the fields parsed so far in place.
            json = new JSONObject(json_String);

            // check if the ride is immediate or not
            if (json.has("immediately")) {
                isImmediate = json.getBoolean("immediately");
            }

            if (json.has("is_priority_request")) {
                isPriorityRequest = json.getBoolean("is_priority_request");
            }

            String date = null;
            // The hour tag wins over the date time tag when both exist; a null or empty value
            // leaves rideTime null, which later hides the hour row.
            if (json.has(AppJsonTags.HOUR_TAG)) {
                date = json.getString(AppJsonTags.HOUR_TAG);
            } else if (json.has(AppJsonTags.DATE_TIME_TAG)) {
                date = json.getString(AppJsonTags.DATE_TIME_TAG);
            }
            if (!TextUtils.isEmpty(date)) {
                rideTime = DateExtension.getDate(date);
            }

            if (json.has(AppJsonTags.VEHICLE_TYPE_TAG)) {
                // getJSONObject throws if the vehicle type value is not an object, and that skips
                // every field parsed after it.
                final JSONObject vehicleJSON = json.getJSONObject(AppJsonTags.VEHICLE_TYPE_TAG);
                if (vehicleJSON.has(AppJsonTags.DESIGNATION_TAG)) {
                    vehicleType = vehicleJSON.getString(AppJsonTags.DESIGNATION_TAG);
                }
            }

            // Built only when a date was parsed, as the day text and the time text joined by a
            // space.
            if (rideTime != null)
                depatureDate = DateExtension.getDateDayText(rideTime) + " " + DateExtension.getTimeText(rideTime);

            if (json.has(AppJsonTags.ADDRESS_PICK_UP_TAG)) {
                depatureAddress = json.getString(AppJsonTags.ADDRESS_PICK_UP_TAG);
            }

            if (json.has(AppJsonTags.ADDRESS_DROP_OFF_TAG)) {
                arrivalAddress = json.getString(AppJsonTags.ADDRESS_DROP_OFF_TAG);
            }

            if (json.has(AppJsonTags.RIDE_PRICE_TAG)) {
                priceValue = json.getString(AppJsonTags.RIDE_PRICE_TAG);
            }

            if (json.has(AppJsonTags.SURGE_COEFFICIENT)) {
                surgeCoefficient = json.getDouble(AppJsonTags.SURGE_COEFFICIENT);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void initComponents() {
        // Both views are made square: the progress circle at 60 percent of the screen width and
        // the refuse button at 35 percent, e.g. 648 by 648 and 378 by 378 on a 1080 px wide
        // screen.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        circularProgressBar.setLayoutParams(new LinearLayout.LayoutParams((int) (size.x * 0.6), (int) (size.x * 0.6)));
        refuseImageView.setLayoutParams(new LinearLayout.LayoutParams((int) (size.x * 0.35), (int) (size.x * 0.35)));
    }

    @OnClick(R.id.refuse_live_ride_id)
    void onRefuseClick() {

        // Cancelled before the dialog opens, so the timeout cannot send IGNORE and close the
        // screen while the driver decides.
        if(countDownTimer!= null) {
            countDownTimer.cancel();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        CharSequence refuseRideMsgTitle = mContext.getResources().getString(R.string.refuse_ride_title);
        CharSequence refuseRideMsg = mContext.getResources().getString(R.string.refuse_immediate_ride_message);
        CharSequence yes = mContext.getResources().getString(R.string.key_yes);
        CharSequence no = mContext.getResources().getString(R.string.key_no);
        builder.setTitle(refuseRideMsgTitle);
        // Only Yes sends REFUSE_LIVE_RIDE; setCancelable(false) means back presses and outside
        // taps cannot dismiss the dialog.
        builder.setMessage(refuseRideMsg).setCancelable(false).setPositiveButton(yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                sendAction(new Action(requestId, ActionName.REFUSE_LIVE_RIDE, ActionType.REQUEST, 0, null, null, ActionConfirmationType.NONE, null), SEND_REFUSE_ACTION_REQUEST);
            }
        }).setNegativeButton(no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                try {
                    dialog.cancel();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @OnClick(R.id.donut_progress)
    void onCircularProgressBarClick() {
        // Tapping the circle accepts; the timer is stopped first so IGNORE is not sent while the
        // accept is being sent.
        if(countDownTimer!= null) {
            countDownTimer.cancel();
        }
        sendAction(new Action(requestId, ActionName.ACCEPT_LIVE_RIDE, ActionType.REQUEST, 0, null, null, ActionConfirmationType.NONE, null), SEND_ACCEPT_ACTION_REQUEST);
        SmartlookManager.logEvent(SmartlookManager.EventType.ACCEPT_LIVE);
    }

    /**
     * Silences the beep and vibration, then lets SendActionActivity send the action for requestId;
     * its outcome comes back in onActivityResult. A null action does nothing.
     */
    private void sendAction(Action action, int requestCode) {
        if (action == null)
            return;
        stopSound();
        vibratePhone(false);
        Intent intent = new Intent(this, SendActionActivity.class);
        SendActionActivity.addExtra(intent, 0, requestId, action);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful accept opens the map; a refusal, or a failed or cancelled send, goes
        // straight to finish.
        if (requestCode == SEND_ACCEPT_ACTION_REQUEST && resultCode == RESULT_OK) {
            //Post a sticky event so the main screen switches to the map
            EventBus.getDefault().postSticky(new GoToScreenMessage(GoToScreenMessage.GoToScreenType.MAP_FRAGMENT));

            // SINGLE_TOP reuses a MainActivity already at the top of its task instead of stacking
            // another, and go_to_map_key asks it for the map.
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.putExtra("go_to_map_key", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        // stopSound does nothing once mp is null, so calling it again after sendAction has no
        // effect.
        stopSound();
        finish();
    }

    //Fill the screen with the ride details and start the countdown
    private void setRideDetails() {
        try {
            // No parsed JSON means there is nothing to show, so the screen closes at once.
            if (json == null) {
                finish();
                return;
            }

            if (isPriorityRequest) {
                priority.setVisibility(View.VISIBLE);
            } else {
                priority.setVisibility(View.GONE);
            }

            startAdress.setImageBitmap(Utils.writeTextOnDrawable(mContext, R.drawable.live_ride_marker, "A"));
            endAdress.setImageBitmap(Utils.writeTextOnDrawable(mContext, R.drawable.live_ride_marker, "B"));
            int ride_id;
            int distance_int;
            int timeoutValue;
            double distance;
            Map<String, String> ridedata = new HashMap<>();

            // Timeout, distance and id are read with getInt or getDouble, so if any is missing or
            // not numeric the catch below shows a parsing error and closes the screen.
            timeoutValue = json.getInt(AppJsonTags.TIMEOUT_TAG);

            if (!TextUtils.isEmpty(depatureAddress)) {
                pickUp.setText(depatureAddress);
            }

            if (TextUtils.isEmpty(arrivalAddress)) {
                arrivalAddresLayout.setVisibility(View.GONE);
            } else {
                dropOff.setText(arrivalAddress);
            }

            if (TextUtils.isEmpty(priceValue)) {
                priceLayout.setVisibility(View.GONE);
            } else {
                priceLayout.setVisibility(View.VISIBLE);
                price.setText(priceValue);
            }
            if (TextUtils.isEmpty(depatureDate)) {
                hourLayout.setVisibility(View.GONE);
            } else {
                hourLayout.setVisibility(View.VISIBLE);
                hour.setText(depatureDate);
            }
            if (surgeCoefficient == 0) {
                spCoefficientContainer.setVisibility(View.GONE);
            } else {
                spCoefficientContainer.setVisibility(View.VISIBLE);
                // The "###.###" pattern keeps up to three decimals and drops trailing zeros: 1.5
                // shows "1.5", 2.0 shows "2", 1.23456 shows "1.235".
                spCoefficientTextView.setText(getString(R.string.surge_pricing_coefficient, new DecimalFormat("###.###").format(surgeCoefficient)));
            }
            if(shouldShowVehicleType(vehicleType)) {
                vehicleTypeLayout.setVisibility(View.VISIBLE);
                liveVehicleTypeTextView.setText(vehicleType);
            } else {
                vehicleTypeLayout.setVisibility(View.GONE);
            }

            // Three states: null hides the label, true shows the live title and false shows the
            // scheduled title.
            if (isImmediate == null) {
                rideType.setVisibility(View.GONE);
            } else if (isImmediate) {
                rideType.setText(R.string.live_ride_title);
            } else {
                rideType.setText(R.string.scheduled_ride_title);
            }

            distance = json.getDouble(AppJsonTags.DISTANCE_TAG);

            // The cast truncates, e.g. 2500.9 becomes 2500.
            distance_int = (int) distance;


            // Integer division splits at 1000 m: 2500 gives 2 whole kilometres plus a part from
            // Utils.roundDistance, while 850 gives 0 and is shown with the metre format.
            if (distance_int / 1000 > 0) {
                int subDistance = Utils.roundDistance(distance_int);
                String distanceText = String.format(getString(R.string.title_live_ride_km), distance_int / 1000, subDistance);

                this.distance.setText(distanceText);
                ridedata.put(AppJsonTags.DISTANCE_TAG, String.valueOf(distance_int) + " km");
            } else {
                String distanceText = String.format(getString(R.string.title_live_ride_m), distance_int);

                this.distance.setText(distanceText);
                ridedata.put(AppJsonTags.DISTANCE_TAG, String.valueOf(distance_int) + " m");
            }

            // This id becomes requestId, which the acknowledge in onCreate and every later action
            // carry.
            ride_id = json.getInt(AppJsonTags.ID_TAG);
            this.requestId = ride_id;
            ridedata.put(AppJsonTags.RIDE_ID_TAG, String.valueOf(ride_id));
            ridedata.put(AppJsonTags.TIMEOUT_TAG, String.valueOf(timeoutValue));
            if (rideTime != null) ridedata.put("time", DateExtension.getTimeText(rideTime));
            ridedata.put("name pick up", depatureAddress);
            ridedata.put("name drop off", arrivalAddress);

            ridedata.put("price", priceValue);

            // The maximum equals the timeout in seconds, so the circle empties as the seconds run
            // out.
            circularProgressBar.setMax(timeoutValue);

            // Runs timeoutValue seconds with a tick every second; each tick shows the whole
            // seconds left, e.g. 29400 ms remaining shows 29.
            countDownTimer = new CountDownTimer(timeoutValue * 1000, 1000) {
                public void onTick(long millisUntilFinished) {
                    int progress = (int) (millisUntilFinished / 1000);
                    if (circularProgressBar != null) {
                        circularProgressBar.setProgress(progress);
                        circularProgressBar.setInnerBottomText("" + progress);
                    }
                }

                public void onFinish() {
                    if (circularProgressBar != null) {
                        circularProgressBar.setInnerBottomText("0");
                        circularProgressBar.setProgress(0);
                    }
                    // A timeout sends IGNORE straight through actionService rather than through
                    // SendActionActivity, then closes the screen.
                    actionService.sendAction(0L, requestId, null, null, new Action(requestId, ActionName.IGNORE, ActionType.REQUEST, 0, null, null, ActionConfirmationType.NONE, null), null, null, null);
                    stopSound();
                    finish();
                }
            }.start();


        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(mContext, getString(R.string.parsing_error), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * Driver repository lookup: for example, one primary and one secondary type total 2 and show
     * the label, while one primary type alone totals 1 and hides it; no stored driver or an empty
     * type also hides it.
     */
    private boolean shouldShowVehicleType(final String vehicleType) {
        // check if driver has only one vehicle type, do not display vehicle type in live ride if only one exist.
        final DriverRepositoryV3 driverRepository = new DriverRepositoryV3();
        final DriverV3 driverV3 = driverRepository.getDriver();
        if(driverV3 == null || TextUtils.isEmpty(vehicleType)) return false;
        int vehicleTypesSize = 0;
        if(driverV3.vehicle.primaryVehicleTypes != null && !driverV3.vehicle.primaryVehicleTypes.isEmpty())
            vehicleTypesSize += driverV3.vehicle.primaryVehicleTypes.size();
        if(driverV3.vehicle.secondaryVehicleTypes != null && !driverV3.vehicle.secondaryVehicleTypes.isEmpty())
            vehicleTypesSize += driverV3.vehicle.secondaryVehicleTypes.size();

        return vehicleTypesSize > 1;
    }

    /**
     * Only delegates; the new intent is neither stored nor parsed, so the screen keeps the ride it
     * was created with.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        stopSound();
        vibratePhone(false);
        // Posted sticky so a subscriber that registers after this screen closes still receives the
        // refresh.
        EventBus.getDefault().postSticky(new RefreshRequestEvent());
        super.onDestroy();
    }

    /**
     * stop is called only while playing; reset then release frees the player, and removing the
     * listener and nulling mp make later calls do nothing.
     */
    private void stopSound() {
        if (mp != null) {
            if (mp.isPlaying()) {
                mp.stop();
            }
            mp.reset();
            mp.release();
            mp.setOnCompletionListener(null);
            mp = null;
        }
    }


    /**
     * Each completed beep starts the clip again, which is how the sound loops.
     */
    public void onCompletion(MediaPlayer mediapalyer) {
        playSound();
    }

    public void playSound() {
        if (mp == null)
            return;

        // try-with-resources closes the descriptor once setDataSource has used it; reset lets the
        // same player reload the clip after each completion, prepare runs synchronously, and any
        // failure is only logged, so the offer simply stays silent.
        try (AssetFileDescriptor afd = mContext.getResources().openRawResourceFd(R.raw.beep_short)) {
            mp.reset();
            mp.setAudioStreamType(AudioManager.STREAM_ALARM);
            mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getDeclaredLength());
            mp.prepare();
            mp.start();
        } catch (IllegalArgumentException | IOException | IllegalStateException e) {
            Timber.e(e, "Unable to play audio queue do to exception: %s", e.getMessage());
        }
    }

}
