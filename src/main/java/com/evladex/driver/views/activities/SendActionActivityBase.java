package com.evladex.driver.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evladex.chauffeur.model.eventbus.RefreshRequestEvent;
import com.evladex.driver.api.ActionCallback;
import com.evladex.driver.api.dto.ErrorDto;
import com.evladex.driver.callbacks.ActivityUpdateListener;
import com.evladex.driver.components.Injector;
import com.evladex.driver.data.repositories.IJobRepository;
import com.evladex.driver.data.repositories.IRequestRepository;
import com.evladex.driver.helpers.ViewUtils;
import com.evladex.driver.services.IActionService;
import com.evladex.driver.services.IActivityService;
import com.evladex.driver.views.base.ActivityBase;
import com.instabug.all.R;
import com.rollbar.android.Rollbar;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Base class for all activities which handle sending of actions
 */
public abstract class SendActionActivityBase extends ActivityBase implements ActionCallback, ActivityUpdateListener {

    /**
     * Shared intent keys; SendActionActivity also reads EXTRA_REQUEST_ID from PRA results.
     */
    protected static final String EXTRA_JOB_ID = "EXTRA_JOB_ID";
    protected static final String EXTRA_REQUEST_ID = "EXTRA_REQUEST_ID";

    /**
     * Set by subclasses when a completed pre-requisite should be followed by sending Done.
     */
    protected boolean shouldFinishJob;

    @Inject
    IActionService actionService;

    @Inject
    IActivityService activityService;

    @Inject
    IJobRepository jobRepository;

    @Inject
    IRequestRepository requestRepository;

    @BindView(R.id.message)
    TextView messageView;

    private long jobId;
    private long requestId;

    protected long getJobId() {
        return jobId;
    }

    protected void setJobId(long jobId) {
        this.jobId = jobId;
    }

    protected long getRequestId() {
        return requestId;
    }

    protected void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    /**
     * Method to generate intent. It allows to set all data to the intent
     *
     * @param intent    which will be used to open the activity
     * @param jobId     the {@link com.evladex.driver.data.models.Job} id to which action will be send
     * @param requestId the {@link com.evladex.driver.data.models.Request} id to which the job belongs
     * @return the same intent as passed to the method
     */
    protected static Intent addExtra(Intent intent, long jobId, long requestId) {
        return intent
                .putExtra(EXTRA_JOB_ID, jobId)
                .putExtra(EXTRA_REQUEST_ID, requestId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, since messageView is required in it.
        setContentView(com.evladex.chauffeur.R.layout.view_loading_screen);
        ButterKnife.bind(this);

        // Injection follows binding and precedes any use of the services or repositories.
        Injector.getAppComponent().inject(this);

        // read the necessary data from the intent
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras default to 0, which subclasses treat as "not given".
            jobId = intent.getLongExtra(EXTRA_JOB_ID, 0);
            requestId = intent.getLongExtra(EXTRA_REQUEST_ID, 0);
        }

        messageView.setText(com.evladex.chauffeur.R.string.sending_action);
    }

    @Override
    public void onActionSent() {
        returnSuccess();
    }

    @Override
    public void onActionError(ErrorDto error) {
        // Every action error is reported before the result is returned.
        logRollbarError();

        returnError(error);
    }

    /**
     * logs error to rollbar
     */
    private void logRollbarError() {
        String actionName = getActionName();
        // For example request 12 and job 0 with no action name give "RequestId = 12; JobId = 0".
        String message = "RequestId = " + getRequestId() + "; JobId = " + getJobId();
        if (!TextUtils.isEmpty(actionName)) {
            message += "; Action = " + actionName;
        }
        Rollbar.instance().error(message);
    }

    /**
     * return from activity success - it means that request should be refreshed
     */
    protected void returnSuccess() {
        Intent intent = new Intent();
        intent.putExtra(SendActionActivityBase.EXTRA_REQUEST_ID, getRequestId());
        // The request id is returned so the caller can refresh that request.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * return from activity without refresh - but with extra data to display error if necessary
     *
     * @param error object representing error data to be shown in toast
     */
    protected void returnError(ErrorDto error) {
        // in case of error, we show message
        ViewUtils.displayErrorInToast(this, error, com.evladex.chauffeur.R.string.error_send_action);
        // Always returns RESULT_CANCELED with an empty intent, after the toast.
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    public void onActivityUpdated() {
        // activity was updated, refresh the request and return from activity
        EventBus.getDefault().postSticky(new RefreshRequestEvent(false, getRequestId()));
        returnSuccess();
    }

    @Override
    public void onActivityUpdateError(ErrorDto error) {
        // nothing to do here
    }

    @Override
    public void onUpdatingActivity() {
        // nothing to do here
    }

    @Override
    public String getListenerId() {
        // we don't need any special id.
        return null;
    }

    @Override
    public void onDestroy() {
        // The listener is removed on destroy, so this activity is not kept by the service
        // afterwards.
        activityService.removeListener(this);

        // Only unregistered when registered, since unregistering an unknown subscriber is not
        // needed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Return name of the action which should be send. It is there just to be able log action in rollbar
     */
    abstract String getActionName();
}
