/*
 * Keeps the Info as a serialized string in the arguments and rebuilds it with Info.create when the
 * view is made, then fills in the minutes and the formatted fee. Each of the three buttons reports
 * to the listener set by attachListener, if there is one, and then dismisses the dialog.
 */
package com.evladex.driver.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.listeners.OnDialogClickListener;
import com.evladex.chauffeur.network.responses.Info;
import com.evladex.driver.views.base.DialogBase;

/**
 * Asks the driver to confirm the delay fee the server computed before the action is sent: how
 * long the customer was waited for and what it costs. Yes, no and close each go to the listener.
 */
public class FinishDialog extends DialogBase {

    public static final String TAG = FinishDialog.class.getSimpleName();
    private static final String ARGS_INFO = "info";

    @BindView(R.id.tvMinutes)
    TextView tvMinutes;
    @BindView(R.id.tvAmount)
    TextView tvAmount;

    private OnDialogClickListener clickListener;

    /**
     * A null info leaves the arguments empty, and both text fields then keep what the layout gives
     * them.
     */
    public static FinishDialog newInstance(Info info) {
        FinishDialog dialog = new FinishDialog();
        Bundle args = new Bundle();
        if (info != null) {
            args.putString(ARGS_INFO, info.serialize());
        }
        dialog.setArguments(args);
        return dialog;
    }

    public FinishDialog attachListener(OnDialogClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_finish, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The driver has to answer: back and outside taps don't close it.
        setCancelable(false);

        // Both the arguments and the stored string are checked, so a dialog built with null info
        // shows no values and never parses a missing string.
        Info info = getArguments() != null && getArguments().getString(ARGS_INFO) != null
                ? Info.create(getArguments().getString(ARGS_INFO)) : null;
        if (info != null) {
            if (info.getDelayInMinutes() != null) {
                // For a delay of 5 this reads "5 " followed by the minute string. A null delay
                // leaves the minutes text as laid out, but the fee is still set.
                tvMinutes.setText(info.getDelayInMinutes() + " " + getString(R.string.minute));
            }
            tvAmount.setText(info.getDelayFeeFormatted());
        }
        return view;
    }

    @OnClick(R.id.close)
    void closeModal() {
        // In each handler the listener runs before dismiss, so it is called while the dialog is
        // still showing.
        if (clickListener != null) {
            clickListener.onDialogClosed();
        }
        dismiss();
    }

    @OnClick(R.id.btnNo)
    void onBtnNoClicked() {
        if (clickListener != null) {
            clickListener.onDialogRefused();
        }
        dismiss();
    }

    @OnClick(R.id.btnYes)
    void onBtnYesClicked() {
        if (clickListener != null) {
            clickListener.onDialogConfirmed();
        }
        dismiss();
    }
}
