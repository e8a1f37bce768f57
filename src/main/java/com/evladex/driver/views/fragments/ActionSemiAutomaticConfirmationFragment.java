/*
 * Shows a confirm/cancel dialog that confirms by itself when a countdown runs out. onCreateView
 * reads the countdown length in seconds from AppPreferences and starts a CountDownTimer. Its ticks
 * update a circular progress bar and a seconds label, and its finish calls confirmReason. The
 * listener hears at most once: confirming, cancelling and destruction outside a configuration
 * change each clear it after calling. Each of those paths also cancels the timer.
 */
package com.evladex.driver.views.fragments;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evladex.chauffeur.AppPreferences;
import com.evladex.chauffeur.R;
import com.evladex.chauffeur.listeners.OnActionConfirmationListener;
import com.evladex.driver.components.Injector;
import com.evladex.driver.services.IPreferenceService;
import com.evladex.driver.views.base.DialogBase;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

public class ActionSemiAutomaticConfirmationFragment extends DialogBase {

    public static final String TAG = ActionSemiAutomaticConfirmationFragment.class.getSimpleName();

    private OnActionConfirmationListener listener;

    @Inject
    IPreferenceService preferenceService;

    @BindView(R.id.progress_bar)
    CircularProgressBar circularProgressBar;
    @BindView(R.id.progress_bar_textview)
    TextView progressBarTextView;

    CountDownTimer timer;

    /**
     * Tick period in milliseconds; 10 ms means roughly a hundred label and progress updates per
     * second.
     */
    public static final int SWITCH_STATUS_COUNTER_INTERVAL_MILLISECONDS = 10;

    public ActionSemiAutomaticConfirmationFragment attachListener(OnActionConfirmationListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so preferenceService is already set when the base
        // class's creation code runs.
        Injector.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.view_action_semi_automatic_confirmation, container, false);
        unbinder = ButterKnife.bind(this, v);
        int switchCountDown = new AppPreferences(getContext()).getSwitchCountDown();
        SimpleDateFormat formatter = new SimpleDateFormat("s");
        // Progress is measured in milliseconds, so a 5 s countdown gives a maximum of 5000.
        circularProgressBar.setProgressMax(switchCountDown * 1000);

        timer = new CountDownTimer(switchCountDown * 1000, SWITCH_STATUS_COUNTER_INTERVAL_MILLISECONDS) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Treats the remaining milliseconds as a date and keeps only its seconds field.
                // For example, 3200 ms left gives "3", shown as "3 s", and progress 5000 − 3200 =
                // 1800 out of 5000.
                Date date = new Date(millisUntilFinished);
                String secondsString = formatter.format(date);

                // These null checks cover ticks that arrive after the binding has cleared the
                // views.
                if (progressBarTextView != null) {
                    progressBarTextView.setText(secondsString + " s");
                }
                if (circularProgressBar != null) {
                    circularProgressBar.setProgress(circularProgressBar.getProgressMax() - (int) millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (progressBarTextView != null) {
                    progressBarTextView.setText("0 s");
                }
                if (circularProgressBar != null) {
                    circularProgressBar.setProgress(circularProgressBar.getProgressMax());
                }
                // Running out of time counts as a confirmation, reported through the same path as
                // a tap on confirm.
                confirmReason();
            }
        }.start();
        return v;
    }

    @Override
    public void onDestroy() {
        timer.cancel();
        // A configuration change is no cancel.
        if (getActivity() == null || !getActivity().isChangingConfigurations()) {
            onCancel();
        }
        super.onDestroy();
    }

    @OnClick(R.id.cancel)
    void closeModal() {
        timer.cancel();
        onCancel();
        dismiss();
    }

    @OnClick(R.id.confirm)
    void confirmReason() {
        if (listener != null) {
            listener.onConfirm(null);
            listener = null;
        }
        timer.cancel();
        dismiss();
    }

    private void onCancel() {
        if (listener != null) {
            listener.onCancel();
            listener = null;
        }
    }

    @Override
    public boolean isCancelable() {
        return false;
    }
}
