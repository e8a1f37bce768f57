/*
 * Carries one driver action from launch to a server call or a payment, taking the action, request
 * id and job id from the launching intent. processAction is the central step, re-entered after
 * each interruption: it runs pre-requisites in SendPraActivity one at a time, then lets the driver
 * pick a message, then asks for the confirmation the action requires, and finally sends. Pay
 * actions turn into cash, browser or SMS payment flows instead. Server errors that need a driver
 * decision re-send with a delay-fee or force flag, and the flows end by finishing the activity,
 * most with a result for the caller.
 */
package com.evladex.driver.views.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.WindowManager;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.listeners.OnActionConfirmationListener;
import com.evladex.chauffeur.listeners.OnDialogClickListener;
import com.evladex.chauffeur.managers.SmartlookManager;
import com.evladex.chauffeur.model.PreRequisiteAction;
import com.evladex.chauffeur.model.eventbus.RefreshRequestEvent;
import com.evladex.driver.api.ActionCallback;
import com.evladex.driver.api.dto.ErrorDto;
import com.evladex.driver.api.dto.SendHppDto;
import com.evladex.driver.data.models.Action;
import com.evladex.driver.data.models.ActionName;
import com.evladex.driver.data.models.ActionType;
import com.evladex.driver.data.models.Job;
import com.evladex.driver.data.models.JobType;
import com.evladex.driver.data.models.Request;
import com.evladex.driver.views.fragments.ActionConfirmationFragment;
import com.evladex.driver.views.fragments.ActionSemiAutomaticConfirmationFragment;
import com.evladex.driver.views.fragments.AddActionReasonFragment;
import com.evladex.driver.views.fragments.FinishDialog;
import com.evladex.driver.views.fragments.MessageFragment;
import com.evladex.driver.views.fragments.PaymentFragment;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * activity which handles sending action to the server
 */
public class SendActionActivity extends SendActionActivityBase
        implements ActionCallback, MessageFragment.OnMessageListener, OnActionConfirmationListener {

    /**
     * Key for the parcelable Action; the job and request ids travel under the base class's keys.
     */
    private static final String EXTRA_ACTION = "EXTRA_ACTION";

    /**
     * Request code for SendPraActivity; onActivityResult tells it apart from the browser launched
     * with REQUEST_WEB_PAYMENT.
     */
    private static final int REQUEST_PRA = 1;

    private static final int REQUEST_WEB_PAYMENT = 3;

    /**
     * Result code used when the driver chooses the next action; the extra under RESULT_NEXT_JOB_ID
     * then holds the first job's request id, not a job id.
     */
    public static final int RESULT_NEXT_JOB = 5;
    public static final String RESULT_NEXT_JOB_ID = "RESULT_NEXT_JOB_ID";

    private Action action;
    /**
     * Parsed again from the action on every processAction pass; only its first entry is acted on.
     */
    private List<PreRequisiteAction> preRequisiteActions;

    /**
     * Stays null until the driver picks a message or types a reason; once set, processAction no
     * longer offers the message picker.
     */
    private String message;
    private String reason;

    /**
     * Method to generate intent. It allows to set all data to the intent
     *
     * @param intent    which will be used to open the activity
     * @param jobId     the {@link Job} id to which action will be send
     * @param requestId the {@link com.evladex.driver.data.models.Request} id to which the job belongs
     * @param action    the {@link Action} which should be send
     * @return the same intent as passed to the method
     */
    public static Intent addExtra(Intent intent, long jobId, long requestId, Action action) {
        return SendActionActivityBase.addExtra(intent, jobId, requestId).putExtra(EXTRA_ACTION, action);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate reads the job and request ids with a default of 0, so 0 below means
        // the id was not supplied.
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            action = intent.getParcelableExtra(EXTRA_ACTION);
        }

        // without a request or an action there is nothing to send
        if (getRequestId() == 0 || action == null) {
            returnError(null);
            return;
        } else if (getJobId() == 0 && action != null && action.getJob() != null) {
            // A missing job id is taken from the action's own job, so job lookups in sendAction
            // have an id to use.
            setJobId(action.getJob().getId());
        }

        processAction();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PRA) {
            if (resultCode == Activity.RESULT_OK) {
                // The pre-requisite screen may hand back a request id, which then replaces the
                // current one; without that extra the old id stays.
                if (data.hasExtra(EXTRA_REQUEST_ID)) {
                    setRequestId(data.getLongExtra(EXTRA_REQUEST_ID, getRequestId()));
                }

                // Set by handlePreRequisite after an address set-up for a Done action: the first
                // Done action found, scanning jobs in order, replaces the current action and
                // processing restarts with it, skipping preRequisiteCompleted.
                if (shouldFinishJob) {
                    Request request = requestRepository.getById(getRequestId());

                    for (Job job : request.getJobs()) {
                        for (Action availableAction : job.getAvailableActions()) {
                            if (availableAction.getName() == ActionName.DONE) {
                                action = availableAction;
                                setJobId(job.getId());
                                processAction();
                                return;
                            }
                        }
                    }
                }

                // Otherwise the finished pre-requisite is dropped and processing moves on to the
                // next one.
                preRequisiteCompleted();

            } else {
                // A cancelled pre-requisite closes the activity without setting a result, so the
                // caller gets the default RESULT_CANCELED.
                finish();
            }
        }

        // The browser's result code is ignored: whatever happened on the payment page, the request
        // is refreshed and the activity closes without an explicit result.
        if (requestCode == REQUEST_WEB_PAYMENT) {
            // web payment was returned, send refresh event
            EventBus.getDefault().postSticky(new RefreshRequestEvent());
            finish();
        }
    }

    /**
     * method called by activity to start processing of the action
     */
    private void processAction() {
        // Order matters: pre-requisites, then message choice, then confirmation, then send; each
        // step that shows UI returns here and re-enters this method from its callback.
        preRequisiteActions = PreRequisiteAction.parse(action.getPreRequisiteActions());

        if (!preRequisiteActions.isEmpty()) {
            handlePreRequisite();
            return;
        }

        RealmList<String> messages = action.getMessages();
        // check if action message was not already set and if action has assigned some pre-defined messages
        if (message == null && messages != null && !messages.isEmpty()) {
            showMessages();
            return;
        }

        // Each confirmation dialog answers through onConfirm or onCancel; any other confirmation
        // type sends at once with no delay-fee or force flag.
        switch (action.getConfirmationType()) {
            case DEFAULT:
                new ActionConfirmationFragment()
                        .attachListener(this)
                        .show(getSupportFragmentManager(), ActionConfirmationFragment.TAG);
                break;
            case WITH_REASON:
                new AddActionReasonFragment()
                        .attachListener(this)
                        .show(getSupportFragmentManager(), AddActionReasonFragment.TAG);
                break;
            case SEMI_AUTOMATIC:
                new ActionSemiAutomaticConfirmationFragment()
                        .attachListener(this)
                        .show(getSupportFragmentManager(), ActionSemiAutomaticConfirmationFragment.TAG);
                break;
            default:
                sendAction(null, null);
        }
    }

    /**
     * send action to the api
     * @param delayFeeConfirmed delay fee confirmation, or null if not asked
     * @param forceAction whether the action should be forced, or null if not asked
     */
    private void sendAction(String delayFeeConfirmed, String forceAction) {
        // if action is pay, then just handle it separately
        if (action.getName() == ActionName.PAY) {
            // Payment takes over entirely: neither the action logger nor the service's sendAction
            // is called for a pay action.
            pay(requestRepository.getById(getRequestId()));
        } else {
            // jobType stays null for actions that are not job actions and when no job is stored
            // under the job id; that null reaches both the logger and the service.
            JobType jobType = null;
            if (action.getType() == ActionType.JOB) {
                Job job = jobRepository.getById(getJobId());

                if (job != null) {
                    jobType = job.getType();
                }
            }

            SmartlookManager.logAction(action, jobType);

            // The delay-fee and force flags are null on the first attempt and become "true" or
            // "false" strings only when onActionError re-sends; the outcome arrives in
            // onActionSent or onActionError on this activity.
            actionService.sendAction(
                    getJobId(),
                    getRequestId(),
                    delayFeeConfirmed,
                    forceAction,
                    action,
                    message,
                    jobType,
                    this);
        }
    }

    /**
     * method called by activity to start processing of PraAction
     */
    private void handlePreRequisite() {
        // Only the first pre-requisite is handled per pass; the rest follow one by one as
        // preRequisiteCompleted re-enters processAction.
        final PreRequisiteAction preRequisiteAction = preRequisiteActions.get(0);
        // A null entry is treated as already completed.
        if (preRequisiteAction == null) {
            preRequisiteCompleted();
        } else {
            // after setting up the address for a Done action, the job is finished once the PRA completes
            if (preRequisiteAction == PreRequisiteAction.SET_UP_ADDRESS
                    && action.getName() == ActionName.DONE) {
                shouldFinishJob = true;
            }
            Intent intent = new Intent(this, SendPraActivity.class);
            // Passes the current job and request ids so the pre-requisite screen works on the same
            // request; its answer arrives in onActivityResult under REQUEST_PRA.
            SendPraActivity.addExtra(intent, getJobId(), getRequestId(), preRequisiteAction);

            startActivityForResult(intent, REQUEST_PRA);
        }
    }

    /**
     * method called by activity when specific PraAction was completed
     */
    private void preRequisiteCompleted() {
        // let the job repository remove the completed pre-requisite from the action
        jobRepository.removeFirstPreRequisiteAction(action);

        // Re-parses the action's pre-requisites, so the loop advances only through the
        // repository's removal of the first entry.
        processAction();
    }


    /**
     * process pay action
     */
    private void pay(Request request) {
        // A request missing from the repository ends the flow with the generic send-action error
        // toast.
        if (request == null) {
            returnError(null);
            return;
        }
        if (!TextUtils.isEmpty(request.getPaymentPageUrl())) {
            // request has a payment page url, so we need to show dialog where
            // driver can choose between web or cash payment
            openMultiplePaymentFragment(request);
        } else {
            // we assume standard cash payment
            payCash(request.getCustomerPriceString());
        }
    }

    /**
     * process cash payment
     */
    private void payCash(String price) {
        PaymentFragment.launchCashPayment(this, price, getSupportFragmentManager(), new OnDialogClickListener() {
            @Override
            public void onDialogConfirmed() {
                // The service reports the cash payment through this activity's onActionSent or
                // onActionError.
                actionService.cashPayment(getRequestId(), SendActionActivity.this);
            }

            @Override
            public void onDialogRefused() {
                // Refusing and closing the dialog both end the flow as a failed send.
                returnError(null);
            }

            @Override
            public void onDialogClosed() {
                returnError(null);
            }
        });
    }

    /**
     * open web payment in browser
     */
    private void openWebPayment(String uri) {
        // The browser's return is handled in onActivityResult under REQUEST_WEB_PAYMENT.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        startActivityForResult(intent, REQUEST_WEB_PAYMENT);
    }

    /**
     * open dialog which allows to select between web and cash payment
     */
    private void openMultiplePaymentFragment(Request request) {
        PaymentFragment.newInstance(request)
                .attachListener(new PaymentFragment.OnPaymentClicked() {
                    @Override
                    public void onPaymentClicked(int type, String recipient) {
                        // 0: web payment, 1: cash payment
                        if (type == PaymentFragment.WEB_PAYMENT) {
                            // With no recipient the payment page opens in the browser; with one,
                            // the service gets a body naming the sms channel and that recipient.
                            if (TextUtils.isEmpty(recipient)) {
                                openWebPayment(request.getPaymentPageUrl());
                            } else {
                                SendHppDto body = new SendHppDto("sms", recipient);
                                actionService.webPayment(getRequestId(), body, SendActionActivity.this);
                            }
                        } else if (type == PaymentFragment.CASH_PAYMENT) {
                            actionService.cashPayment(getRequestId(), SendActionActivity.this);
                        }
                    }

                    @Override
                    public void onPaymentAborted() {
                        // Aborting closes without an explicit result, so the caller gets
                        // RESULT_CANCELED.
                        finish();
                    }
                })
                .show(getSupportFragmentManager(), PaymentFragment.TAG);
    }

    /**
     * show available message for the action, to let driver select suitable message or new message
     */
    private void showMessages() {
        // Copies the Realm list into a plain ArrayList, the type MessageFragment.newInstance
        // takes.
        ArrayList<String> messages = new ArrayList<>(action.getMessages());
        Timber.d("Showing %d available messages", messages.size());

        MessageFragment messageFragment = MessageFragment.newInstance(messages);
        messageFragment.setListener(this);
        messageFragment.show(getSupportFragmentManager(), null);
    }

    @Override
    public void onMessageSelected(String message) {
        Timber.d("Selected message: %s", message);
        // Storing the message makes the next processAction pass skip the picker and go on to
        // confirmation.
        this.message = message;
        processAction();
    }

    @Override
    public void onMessageDismiss() {
        // Dismissing the picker abandons the action with the generic error toast.
        returnError(null);
    }

    @Override
    public void onActionError(ErrorDto error) {
        // Errors without a key, and keys not handled below, fall back to the base handling, which
        // logs to Rollbar and returns the error.
        if (error != null && error.getKey() != null) {
            switch (error.getKey()) {
                case CONFIRM_DELAY_FEE:
                    // Asks whether the delay fee described in the error info is accepted; either
                    // answer re-sends the action with that choice as a "true" or "false" string,
                    // while closing cancels.
                    FinishDialog fragment = FinishDialog.newInstance(error.getInfo());
                    fragment.attachListener(new OnDialogClickListener() {
                        @Override
                        public void onDialogConfirmed() {
                            sendAction(String.valueOf(true), null);
                        }

                        @Override
                        public void onDialogRefused() {
                            sendAction(String.valueOf(false), null);
                        }

                        @Override
                        public void onDialogClosed() {
                            onCancel();
                        }
                    });
                    // commitAllowingStateLoss lets the dialog be added even when the error arrives
                    // after the activity's state was saved, where a plain commit would throw.
                    getSupportFragmentManager().beginTransaction().add(fragment, FinishDialog.TAG).commitAllowingStateLoss();
                    break;
                case JOB_BEFORE_IN_AGENDA:
                case CHANGE_REQUEST_STATUS:
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    if (!TextUtils.isEmpty(error.getTitle())) {
                        // Title and message come from the error and are rendered as HTML; empty
                        // ones are left out.
                        builder.setTitle(Html.fromHtml(error.getTitle()));
                    }
                    if (!TextUtils.isEmpty(error.getMessage())) {
                        builder.setMessage(Html.fromHtml(error.getMessage()));
                    }

                    builder.setCancelable(true);
                    builder.setPositiveButton(R.string.force_action_dialog_button, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Re-sends the same action with the force flag set to "true".
                            sendAction(null, String.valueOf(true));
                        }
                    });

                    builder.setNeutralButton(R.string.key_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onCancel();
                        }
                    });

                    builder.setNegativeButton(R.string.go_to_next_action_dialog_button, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // When a first job exists, its request id is returned under
                            // RESULT_NEXT_JOB; otherwise the activity just finishes with the
                            // default RESULT_CANCELED.
                            Job firstJob = jobRepository.getFirstJob();
                            if (firstJob != null) {
                                Intent data = getIntent();
                                data.putExtra(RESULT_NEXT_JOB_ID, firstJob.getRequestId());
                                setResult(RESULT_NEXT_JOB, data);
                            }
                            finish();
                        }
                    });

                    AlertDialog alertDialog = builder.create();

                    if (alertDialog.getWindow() != null) {
                        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                    }

                    // A failed show is only printed, which leaves the activity open with no
                    // dialog.
                    try {
                        alertDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                default:
                    super.onActionError(error);
            }
        } else {
            super.onActionError(error);
        }
    }

    @Override
    public void onConfirm(String value) {
        // The confirmation value (a typed reason) is sent as the action message; a plain confirmation
        // keeps the message picked before.
        if (value != null) message = value;
        sendAction(null, null);
    }

    @Override
    public void onCancel() {
        finish();
    }

    @Override
    public String getActionName() {
        // An empty name makes the base class's Rollbar message leave out its Action part.
        if (action == null || action.getName() == null
                || TextUtils.isEmpty(action.getName().getQueryName())) {
            return "";
        } else {
            return action.getName().getQueryName();
        }
    }
}
