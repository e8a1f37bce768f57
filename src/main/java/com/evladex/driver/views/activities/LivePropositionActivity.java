package com.evladex.driver.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daasuu.ahp.AnimateHorizontalProgressBar;
import com.evladex.chauffeur.R;
import com.evladex.chauffeur.model.eventbus.RefreshRequestEvent;
import com.evladex.chauffeur.utils.Utils;
import com.evladex.driver.api.ActionCallback;
import com.evladex.driver.api.dto.ErrorDto;
import com.evladex.driver.api.dto.LiveProposalDto;
import com.evladex.driver.components.Injector;
import com.evladex.driver.data.models.LiveProposalActionType;
import com.evladex.driver.helpers.ViewUtils;
import com.evladex.driver.services.ILiveProposalService;
import com.evladex.driver.services.impl.PreferenceService;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * A ride proposal offered to the driver for a limited time: the distance to the pick-up and the
 * price, with a countdown. Accepting or refusing is sent to the server; when the time runs out the
 * screen closes and the proposal is left to expire.
 */
public class LivePropositionActivity extends AppCompatActivity implements ActionCallback {

    /**
     * Key of the serialized proposal text in the start intent.
     */
    private static final String EXTRA_PROPOSAL = "EXTRA_PROPOSAL";

    @BindView(R.id.progress_bar)
    AnimateHorizontalProgressBar progressBar;
    @BindView(R.id.time_left_textview)
    TextView timeLeftTextview;
    @BindView(R.id.distance_to_pick_up_container)
    LinearLayout distanceToPickUpContainer;
    @BindView(R.id.ride_price_container)
    LinearLayout ridePriceContainer;
    @BindView(R.id.info_container)
    LinearLayout infoContainer;
    @BindView(R.id.distance_to_pick_up_textview)
    TextView distanceToPickUpTextview;
    @BindView(R.id.ride_price_textview)
    TextView ridePriceTextview;

    @Inject
    ILiveProposalService livePropositionService;

    private Unbinder unbinder;
    private LiveProposalDto proposal;
    private CountDownTimer countDownTimer;

    /**
     * Opens the proposal; the context may be a service, hence a new task.
     */
    public static void start(Context context, LiveProposalDto proposal) {
        // A null context or proposal opens nothing.
        if (context == null || proposal == null) {
            return;
        }
        Intent intent = new Intent(context, LivePropositionActivity.class);
        // The proposal travels as its serialized string and is rebuilt with
        // LiveProposalDto.create.
        intent.putExtra(EXTRA_PROPOSAL, proposal.serialize());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_proposition);
        unbinder = ButterKnife.bind(this);
        Injector.getAppComponent().inject(this);

        // A proposal can arrive while the phone is idle, so it wakes the screen and shows over the
        // lock screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        proposal = LiveProposalDto.create(getIntent().getStringExtra(EXTRA_PROPOSAL));
        // An unreadable extra closes the screen before any view is filled.
        if (proposal == null) {
            finish();
            return;
        }
        // the proposal is shown, so it no longer counts as pending
        new PreferenceService(this).setLivePropositionId(0);

        bindProposal();
        startCountDown(proposal.getTimeoutDuration());
    }

    private void bindProposal() {
        Double distance = proposal.getDistance();
        if (distance == null) {
            distanceToPickUpContainer.setVisibility(View.GONE);
        } else {
            // in metres: "2,4 km" from one kilometre on, "850 m" below
            int meters = distance.intValue();
            distanceToPickUpTextview.setText(meters / 1000 > 0
                    ? getString(R.string.title_live_ride_km, meters / 1000, Utils.roundDistance(meters))
                    : getString(R.string.title_live_ride_m, meters));
        }
        if (TextUtils.isEmpty(proposal.getFormatedPrice())) {
            ridePriceContainer.setVisibility(View.GONE);
        } else {
            ridePriceTextview.setText(proposal.getFormatedPrice());
        }
        // The info block hides only when both the distance and the price are missing.
        infoContainer.setVisibility(distance == null && TextUtils.isEmpty(proposal.getFormatedPrice()) ? View.GONE : View.VISIBLE);
    }

    /**
     * The bar and the text count the seconds left, e.g. 30 for a 30-second timeout.
     */
    private void startCountDown(int timeoutSeconds) {
        // Max and progress both start at the full timeout, so the bar empties as the seconds pass.
        progressBar.setMax(timeoutSeconds);
        progressBar.setProgress(timeoutSeconds);
        timeLeftTextview.setText(String.valueOf(timeoutSeconds));
        // Multiplying by 1000L keeps the total in long arithmetic: 30 seconds gives 30000 ms.
        countDownTimer = new CountDownTimer(timeoutSeconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds, rounded down: 29999 ms left shows 29.
                int secondsLeft = (int) (millisUntilFinished / 1000);
                progressBar.setProgress(secondsLeft);
                timeLeftTextview.setText(String.valueOf(secondsLeft));
            }

            @Override
            public void onFinish() {
                // No tick comes at zero, so the final state is set here.
                progressBar.setProgress(0);
                timeLeftTextview.setText("0");
                finish();
            }
        }.start();
    }

    @OnClick(R.id.confirm_button)
    void confirm() {
        sendAction(LiveProposalActionType.ACCEPT);
    }

    @OnClick(R.id.refuse_button)
    void refuseButtonClick() {
        sendAction(LiveProposalActionType.REFUSE);
    }

    private void sendAction(LiveProposalActionType actionType) {
        // Stopped first, so a timeout cannot close the screen while the answer is on its way.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // This activity is the callback, and either answer finishes the screen.
        livePropositionService.actionToProposal(proposal.getId(), actionType, this);
    }

    @Override
    public void onActionSent() {
        // The accepted ride comes with the next activity update.
        EventBus.getDefault().postSticky(new RefreshRequestEvent());
        finish();
    }

    @Override
    public void onActionError(ErrorDto error) {
        // Shown as a toast because the screen closes right after.
        ViewUtils.displayErrorInToast(this, error);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelled so that a pending tick or onFinish does not run after destroy.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
