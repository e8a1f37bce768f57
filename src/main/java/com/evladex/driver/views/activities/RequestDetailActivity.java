/*
 * Shows one request's details and lets the driver act on it from a footer. The request id arrives
 * as an Intent extra and the request is loaded from the repository. A RequestDetailFragment is
 * placed in the container, and RequestUtils binds the main action into the footer. Decline, accept
 * and a completed swipe hand the chosen Action to SendActionActivity, whose result either reloads
 * this screen, closes it, or jumps to the next job. reinitialize re-reads the request, possibly
 * under a replacement id, and closes the screen once it is gone or DONE.
 */
package com.evladex.driver.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.listeners.AddArrivalAddressListener;
import com.evladex.chauffeur.listeners.SwipeRefreshListener;
import com.evladex.chauffeur.managers.SmartlookManager;
import com.evladex.chauffeur.model.PreRequisiteAction;
import com.evladex.chauffeur.model.eventbus.RefreshRequestEvent;
import com.evladex.driver.api.dto.ErrorDto;
import com.evladex.driver.callbacks.ActivityUpdateListener;
import com.evladex.driver.components.Injector;
import com.evladex.driver.data.models.Action;
import com.evladex.driver.data.models.Job;
import com.evladex.driver.data.models.Request;
import com.evladex.driver.data.models.RequestActions;
import com.evladex.driver.data.models.RequestState;
import com.evladex.driver.data.repositories.IRequestRepository;
import com.evladex.driver.helpers.RequestUtils;
import com.evladex.driver.services.IActionService;
import com.evladex.driver.services.IActivityService;
import com.evladex.driver.services.impl.PreferenceService;
import com.evladex.driver.views.base.ActivityBase;
import com.evladex.driver.views.fragments.ComfirmationDialog;
import com.evladex.driver.views.fragments.NavigationAppDialog;
import com.evladex.driver.views.fragments.RequestDetailFragment;
import com.evladex.driver.views.holders.ActionFooterViewHolder;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RequestDetailActivity extends ActivityBase implements ActivityUpdateListener,
        SwipeRefreshListener, AddArrivalAddressListener {
    private final static String TAG = RequestDetailActivity.class.getSimpleName();
    private static final String EXTRA_REQUEST_ID = "REQUEST_ID";

    /**
     * Request code that marks results from SendActionActivity in onActivityResult.
     */
    private static final int SEND_ACTION_REQUEST = 1;

    @Inject
    IActivityService activityService;
    @Inject
    IActionService actionService;
    @Inject
    IRequestRepository requestRepository;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.actionLayout)
    View actionFooter;

    private Request request;
    /**
     * Set from a RefreshRequestEvent. When present, it replaces the current request's id on the
     * next reinitialize.
     */
    private Long newRequestId;
    private ActionFooterViewHolder actionVh;
    private RequestActions requestActions;

    public static void start(Context context, long requestId) {
        // A null context makes start a silent no-op.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, RequestDetailActivity.class);
        intent.putExtra(EXTRA_REQUEST_ID, requestId);
        context.startActivity(intent);
    }

    public static void showDialog(Context context, Job job) {
        // A FragmentActivity is needed to host the dialog, and the job needs an address to
        // navigate to. Otherwise nothing is logged or shown.
        if (context == null || !(context instanceof FragmentActivity) || job == null
                || job.getAddress() == null) {
            return;
        }

        SmartlookManager.logEvent(SmartlookManager.EventType.RIDE_DETAILS_NAVIGATION_ACCESS);

        NavigationAppDialog.newInstance(job.getAddress().getName(), job.getAddress()
                .getLatitude(), job.getAddress().getLongitude(), new PreferenceService(context)
                .getNavigationApp())
                .show(((FragmentActivity) context).getSupportFragmentManager(), ComfirmationDialog.TAG);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getAppComponent().inject(this);
        setContentView(R.layout.activity_request_detail);
        unbinder = ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(view -> RequestDetailActivity.this.onBackPressed());
        // Missing extras or an id unknown to the repository close the screen at once, before
        // EventBus, the footer or activityService are set up.
        if (!initRequestFromIntent()) {
            finish();
            return;
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // addSwipeActionListener must run before initialize because it creates the actionVh that
        // bindMainAction receives.
        addSwipeActionListener();
        initialize();
        activityService.addListener(this);
        initializeSwypeRefreshLayout(this);
    }

    @Override
    public void onDestroy() {
        activityService.removeListener(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private boolean initRequestFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return false;
        }
        // A missing id reads as 0 and is looked up like any other.
        long requestId = bundle.getLong(EXTRA_REQUEST_ID, 0);
        request = requestRepository.getById(requestId);
        return request != null;
    }

    private void initialize() {

        RequestDetailFragment df = RequestDetailFragment.newInstance(request.getId(),
                false, 0L);
        FragmentManager manager = getSupportFragmentManager();
        if (manager != null) {
            manager.beginTransaction()
                    .replace(R.id.fragmentContainer, df, RequestDetailFragment.TAG)
                    .commitAllowingStateLoss();
        }
        // The footer's actions are rebuilt on each initialize, so decline, accept and swipe act on
        // the latest RequestActions.
        requestActions = RequestUtils.bindMainAction(request, actionFooter, actionVh);
    }

    @OnClick(R.id.declineButton)
    public void onRefuseClicked() {
        sendAction(requestActions.getNegative());
    }

    @OnClick(R.id.doneButton)
    public void onAcceptClicked() {
        sendAction(requestActions.getPositive());
    }

    private void addSwipeActionListener() {
        actionVh = new ActionFooterViewHolder(actionFooter);
        SwipeLayout swipe = actionVh.getSwipe();
        if (swipe == null) {
            return;
        }
        swipe.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onOpen(SwipeLayout layout) {
                super.onOpen(layout);
                // Fully opening the swipe layout counts as accepting.
                sendAction(requestActions.getPositive());
            }
        });
    }

    private void sendAction(Action action) {
        // A side with no action does nothing.
        if (action == null) {
            return;
        }
        Intent intent = new Intent(this, SendActionActivity.class);
        SendActionActivity.addExtra(intent, action.getJob().getId(), requestActions.getRequest()
                .getId(), action);
        startActivityForResult(intent, SEND_ACTION_REQUEST);
        // The swipe is closed after launching so it is back in place when the driver returns.
        SwipeLayout swipe = actionVh.getSwipe();
        if (swipe != null && swipe.getVisibility() == View.VISIBLE) {
            swipe.close(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == SEND_ACTION_REQUEST) {
            if (resultCode == RESULT_OK) {
                reinitialize();
            }else if(resultCode == SendActionActivity.RESULT_NEXT_JOB){
                finish();
                // open the next job if one was returned
                if(intent.hasExtra("RESULT_NEXT_JOB_ID")) {
                    start(this, intent.getLongExtra("RESULT_NEXT_JOB_ID", 0));
                }
            }
        }
    }

    @Override
    public String getListenerId() {
        return TAG;
    }

    @Override
    public void onUpdatingActivity() {
        // The spinner shows while activityService reloads. Both the success and error callbacks
        // below turn it off.
        setSwipeRefreshing(true);
    }

    @Override
    public void onActivityUpdated() {
        reinitialize();
        setSwipeRefreshing(false);
    }

    @Override
    public void onActivityUpdateError(ErrorDto errorDto) {
        setSwipeRefreshing(false);
    }

    private void reinitialize() {
        if (newRequestId == null && request == null) {
            finish();
        }
        // A pending newRequestId takes priority over the current request's id; for example,
        // showing request 7 with newRequestId 9 loads 9.
        long requestId = request != null ? request.getId() : Long.MAX_VALUE;
        request = requestRepository.getById(newRequestId != null ? newRequestId : requestId);
        // A vanished or DONE request ends the screen; otherwise the fragment and footer are
        // rebuilt for it.
        if (request == null || request.getParsedState() == RequestState.DONE) {
            finish();
            return;
        }
        initialize();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up any pending sticky RefreshRequestEvent on each resume; refresh ignores a null.
        refresh(EventBus.getDefault().getStickyEvent(RefreshRequestEvent.class));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refresh(RefreshRequestEvent event) {
        if (event == null) {
            return;
        }
        // shouldGoToMap closes the screen and leaves the sticky event in place.
        if (event.shouldGoToMap) {
            finish();
            return;
        }

        newRequestId = event.requestId;
        // Removing the sticky event keeps it from being handled again on the next resume.
        EventBus.getDefault().removeStickyEvent(event);
        activityService.update();
    }

    @Override
    public void swipeRefresh() {
        // reload data
        activityService.update();
    }

    @Override
    public void addArrivalAddress(long jobId, long requestId) {
        PreRequisiteAction preRequisiteAction = PreRequisiteAction.SET_UP_ADDRESS;

        // let SendPraActivity handle setting up the arrival address
        Intent intent = new Intent(this, SendPraActivity.class);
        // The current request's id is passed on, not the requestId argument.
        SendPraActivity.addExtra(intent, jobId, request.getId(), preRequisiteAction);
        startActivity(intent);
    }
}
