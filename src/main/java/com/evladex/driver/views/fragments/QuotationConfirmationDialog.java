/*
 * Asks the driver to confirm a quoted price for one request, then follows that request until its
 * paid status settles. Pressing confirm shows a loading indicator and calls confirmRequestPrice.
 * The service's onActionSent(boolean) then starts polling through a Handler. Each
 * onActionSent(PollStatusResponseDto, boolean) either schedules another poll while the status is
 * PENDING, or ends the dialog with a toast or a success report. requestId and requestPrice come
 * from the arguments set by newInstance.
 */
package com.evladex.driver.views.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.evladex.chauffeur.R;
import com.evladex.driver.api.PayRideActionCallback;
import com.evladex.driver.api.PollRequestCallback;
import com.evladex.driver.api.dto.ErrorDto;
import com.evladex.driver.api.dto.PollStatusResponseDto;
import com.evladex.driver.components.Injector;
import com.evladex.driver.helpers.RequestUtils;
import com.evladex.driver.helpers.ViewUtils;
import com.evladex.driver.services.IActionService;
import com.evladex.driver.views.base.DialogBase;

import javax.inject.Inject;

import timber.log.Timber;

public class QuotationConfirmationDialog extends DialogBase implements PayRideActionCallback, PollRequestCallback {
    public static final String TAG = "QuotationConfirmationDialog";

    public static final String ARGS_REQUEST_ID = "args_request_id";
    public static final String ARGS_REQUEST_PRICE = "args_request_price";

    @Inject
    IActionService actionService;
    /**
     * These keep their defaults of 0 and null when no arguments were set; onCreateDialog fills
     * them.
     */
    long requestId;
    String requestPrice;
    QuotationConfirmationDialog.OnDialogListener listener;
    /**
     * Created in onActionSent(boolean), so it stays null until the confirmation has been sent,
     * which is why onDestroy checks it.
     */
    private Handler pollRequestHandler;

    public static QuotationConfirmationDialog newInstance(long requestId, String price) {
        QuotationConfirmationDialog quotationConfirmationDialog = new QuotationConfirmationDialog();
        Bundle bundle = new Bundle();
        bundle.putLong(ARGS_REQUEST_ID, requestId);
        bundle.putString(ARGS_REQUEST_PRICE, price);
        quotationConfirmationDialog.setArguments(bundle);
        return quotationConfirmationDialog;
    }

    public QuotationConfirmationDialog attachListener(QuotationConfirmationDialog.OnDialogListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so actionService is set before the dialog is built
        // or its confirm button can be pressed.
        Injector.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getArguments() != null) {
            Bundle args = getArguments();
            requestId = args.getLong(ARGS_REQUEST_ID);
            requestPrice = args.getString(ARGS_REQUEST_PRICE);
        }
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(String.format(getString(R.string.quotation_message), requestPrice))
                .setTitle(R.string.quotation_title)
                .setPositiveButton(R.string.confirm_key, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // handled in onResume so the dialog stays open while confirming
                    }
                })
                .setNegativeButton(R.string.key_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Dismissing leads to onDestroy, which reports onCancel to the listener.
                        QuotationConfirmationDialog.this.dismiss();
                    }
                });

        // Create the AlertDialog object and return it
        return builder.create();
    }

    @Override
    public void onDestroy() {
        // onCancel fires on every destroy unless onSuccessful already ran and cleared the
        // listener, so each dialog reports one outcome. Polls still waiting are dropped.
        hideLoading();
        if (pollRequestHandler != null) {
            pollRequestHandler.removeCallbacksAndMessages(null);
        }
        if (listener != null) {
            listener.onCancel();
            listener = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        AlertDialog d = (AlertDialog) getDialog();
        if (d != null)
        {
            // Setting a listener on the Button itself bypasses the AlertDialog's own handler,
            // which would close the dialog after any button click.
            Button positiveButton = d.getButton(Dialog.BUTTON_POSITIVE);
            positiveButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Loading stays shown through every poll; it is hidden in the CONFIRMED case,
                    // in onActionError or in onDestroy.
                    showLoading(false);
                    actionService.confirmRequestPrice(requestId, QuotationConfirmationDialog.this);
                }
            });
        }
    }

    @Override
    public void onActionSent(boolean isFinish) {
        // new Handler() binds to the calling thread's Looper. The first poll is posted at once,
        // and isFinish is carried unchanged into every later poll.
        pollRequestHandler = new Handler();
        pollRequestHandler.post(pollRequestRunnable(isFinish, this));
    }

    private Runnable pollRequestRunnable(final boolean isFinish,
            final PollRequestCallback pollRequestCallback) {
        // The returned task makes one pollRequest call with the given callback; posting it again
        // is what drives repeated polling.
        return new Runnable() {
            @Override
            public void run() {
                Timber.v("PollingRequestTask ");
                actionService.pollRequest(requestId,
                        isFinish,
                        pollRequestCallback);
            }
        };
    }

    @Override
    public void onActionSent(PollStatusResponseDto resultDto, boolean isFinish) {
        // A result that comes after the dialog is gone is dropped.
        if (!isAdded()) {
            return;
        }
        RequestUtils.PaidStatus status = RequestUtils.PaidStatus.fromString(resultDto.status);
        // A status that fromString cannot map ends the dialog as a failure instead of reaching the
        // switch.
        if(status == null) {
            Toast.makeText(getActivity(), getString(R.string.failed), Toast.LENGTH_LONG).show();
            dismiss();
            return;
        }
        switch (status) {
            // Polls are spaced 1000 ms after each reply, not on a fixed clock: replies at 0.3 s
            // and 1.5 s give the next polls at about 1.3 s and 2.5 s.
            case PENDING: {
                //retry it after a second
                pollRequestHandler.postDelayed(pollRequestRunnable(isFinish, this), 1000);
            }
            break;
            // A refusal with no reason, or a reason other than payment or availability, is shown
            // as a failure.
            case REFUSED: {
                if (resultDto.infos != null && !TextUtils.isEmpty(resultDto.infos.reason)) {
                    RequestUtils.ValidationErrorStatus validationErrorStatus
                            = RequestUtils.ValidationErrorStatus.fromString(resultDto.infos.reason);
                    if (validationErrorStatus != null) {
                        switch (validationErrorStatus) {
                            case PAYMENT: {
                                Toast.makeText(getActivity(),
                                        getString(R.string.validation_status_refused_payment),
                                        Toast.LENGTH_LONG).show();
                                dismiss();
                            }
                            // Return rather than break, so the generic failure toast after the
                            // inner switch is skipped.
                            return;
                            case AVAILABILITY: {
                                Toast.makeText(getActivity(),
                                        getString(R.string.validation_status_refused_availability),
                                        Toast.LENGTH_LONG).show();
                                dismiss();
                            }
                            return;
                            default:
                                break;
                        }
                    }
                }
                Toast.makeText(getActivity(), getString(R.string.failed), Toast.LENGTH_LONG).show();
                dismiss();
            }
            break;
            case CONFIRMED: {
                // Only this branch and onActionError hide loading before dismissing; the other
                // outcomes rely on onDestroy to do it.
                hideLoading();
                pollRequestHandler.removeCallbacks(pollRequestRunnable(isFinish, this));
                if (listener != null) {
                    listener.onSuccessful(requestId);
                    listener = null;
                }
                dismiss();
            }
            break;
            // Any other paid status is treated as a failure.
            default:
                Toast.makeText(getActivity(), getString(R.string.failed), Toast.LENGTH_LONG).show();
                dismiss();
                break;
        }
    }

    @Override
    public void onActionError(ErrorDto errorDto) {
        // As with poll replies, an error that arrives after the fragment has left its activity is
        // ignored, since the toast needs its context.
        if (!isAdded()) {
            return;
        }
        hideLoading();
        ViewUtils.displayErrorInToast(getContext(), errorDto);
        dismiss();
    }

    /**
     * Implemented by the caller; onSuccessful carries the id of the confirmed request.
     */
    public interface OnDialogListener {
        void onSuccessful(long requestId);

        void onCancel();
    }
}
