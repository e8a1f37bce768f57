/*
 * Extends SurgeZoneMapFragment, which provides the map, the driver location and the services used
 * here, and calls updateJobs with the job list. Each update stores the jobs, redraws the numbered
 * pins, clears the old direction and requests a new one, and loads the first job's request into a
 * RequestDetailFragment in the sheet. Accept, refuse and the footer swipe all go through
 * sendAction, which opens SendActionActivity. Its result then either calls activityService.update
 * or opens the next job. The chat receiver is registered only between onResume and onPause, and
 * the bind methods check for unbound views because updates can come without a view.
 */
package com.evladex.driver.views.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.evladex.chauffeur.R;
import com.evladex.chauffeur.fragments.slideoutmenu.ChatFragment;
import com.evladex.chauffeur.managers.SmartlookManager;
import com.evladex.chauffeur.model.Ride;
import com.evladex.chauffeur.utils.ChatManager;
import com.evladex.driver.components.Injector;
import com.evladex.driver.data.models.Action;
import com.evladex.driver.data.models.Address;
import com.evladex.driver.data.models.Job;
import com.evladex.driver.data.models.NavigationApp;
import com.evladex.driver.data.models.Request;
import com.evladex.driver.data.models.RequestActions;
import com.evladex.driver.helpers.LocationUtils;
import com.evladex.driver.helpers.MapButtonBinder;
import com.evladex.driver.helpers.MapUtils;
import com.evladex.driver.helpers.RequestUtils;
import com.evladex.driver.helpers.ViewUtils;
import com.evladex.driver.views.activities.RequestDetailActivity;
import com.evladex.driver.views.activities.SendActionActivity;
import com.evladex.driver.views.base.DialogBase;
import com.evladex.driver.views.holders.ActionFooterViewHolder;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The map page of the home screen: the driver, the incoming jobs as numbered pins with the route to
 * the first one, the zones and the other drivers. The request of the first job sits in a sheet
 * over the map with its main action in the footer; the side buttons open navigation, fit all jobs
 * in view, open the chat and create a free ride.
 */
public class HomeMapFragment extends SurgeZoneMapFragment {

    public static final String TAG = HomeMapFragment.class.getSimpleName();
    /**
     * Request code for SendActionActivity; onActivityResult ignores results with any other code.
     */
    private static final int SEND_ACTION_REQUEST = 1;

    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.buttonWaze)
    ImageButton buttonWaze;
    @BindView(R.id.buttonZoom)
    ImageButton buttonZoom;
    @BindView(R.id.buttonChat)
    ImageButton buttonChat;
    @BindView(R.id.chat_button_container)
    RelativeLayout buttonChatContainer;
    @BindView(R.id.buttonLiveRide)
    ImageButton buttonLivRide;
    @BindView(R.id.jobHeaderLayout)
    CoordinatorLayout jobHeaderLayout;
    @BindView(R.id.actionLayout)
    View actionFooter;
    @BindView(R.id.chatBadge)
    TextView chatBadge;

    private ActionFooterViewHolder actionVh;
    /**
     * Actions of the request shown in the sheet. bindFirstRequest sets them and resets them to
     * null when there is no job, and the accept, refuse and swipe handlers do nothing while they
     * are null.
     */
    private RequestActions requestActions;
    /**
     * Replaced, not merged, by updateJobs. Until the first update it is empty, so the job buttons
     * are bound against no jobs.
     */
    private List<Job> jobs = new ArrayList<>();
    /**
     * Markers from the last drawJobs, kept so the next draw can remove them before adding new
     * ones.
     */
    private final List<Marker> jobMarkers = new ArrayList<>();

    /**
     * Every chat action registered in onResume, whichever it is, just rebinds the chat button and
     * badge.
     */
    private final BroadcastReceiver chatReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            bindChat();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The whole map chain is injected before the base classes register their listeners.
        Injector.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_home_map, container, false);
        unbinder = ButterKnife.bind(this, view);
        initializeMap(savedInstanceState);

        actionVh = new ActionFooterViewHolder(actionFooter);
        SwipeLayout swipe = actionVh.getSwipe();
        if (swipe != null) {
            // Opening the swipe sends the positive action, the same as tapping accept.
            swipe.addSwipeListener(new SimpleSwipeListener() {
                @Override
                public void onOpen(SwipeLayout layout) {
                    super.onOpen(layout);
                    if (requestActions != null) {
                        sendAction(requestActions.getPositive());
                    }
                }
            });
        }

        MapButtonBinder.bindLiveRideButton(getContext(), buttonLivRide);
        bindJobButtons();
        return view;
    }

    @Override
    protected MapView getMapView() {
        return mapView;
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ChatManager.ON_NEW_MESSAGE);
        filter.addAction(ChatManager.ON_CHAT_ACTIVATION);
        filter.addAction(ChatManager.ON_DRIVER_AUTHENTICATE);
        filter.addAction(ChatManager.ON_DRIVER_DEAUTHENTICATE);
        // The receiver runs only while the page is resumed, so bindChat runs right after
        // registering to catch up on messages that arrived while it was paused.
        requireContext().registerReceiver(chatReceiver, filter);
        bindChat();
        // the stored choice may have changed in the settings
        bindJobButtons();
    }

    @Override
    public void onPause() {
        requireContext().unregisterReceiver(chatReceiver);
        super.onPause();
    }

    /**
     * Shows the chat button when the office has a chat, with the count of unread messages.
     */
    private void bindChat() {
        // buttonChat is null before the view is bound and after it is unbound, and then there is
        // nothing to update.
        if (buttonChat == null) {
            return;
        }
        MapButtonBinder.bindChatButton(getContext(), buttonChat, buttonChatContainer);
        int unread = ChatManager.getInstance().unreadMessagesCount();
        // With 3 unread messages the badge gets "3"; with none it gets null instead of "0".
        ViewUtils.setVisibilityAndText(chatBadge, unread > 0 ? String.valueOf(unread) : null);
    }

    private void bindJobButtons() {
        if (buttonWaze == null) {
            return;
        }
        // Both buttons are bound from the current jobs, and the navigation button also uses the
        // app chosen in preferences.
        MapButtonBinder.bindWazeButton(jobs, buttonWaze, preferenceService.getNavigationApp());
        MapButtonBinder.bindZoomButton(jobs, buttonZoom);
    }

    @Override
    protected void updateJobs(List<Job> jobs) {
        // The jobs are stored before the checks, so the bindJobButtons call in onResume uses them
        // even when this update arrived with no view.
        this.jobs = jobs;
        if (!isAdded() || mapView == null) {
            return;
        }
        bindJobButtons();
        drawJobs();
        // The old direction is cleared before a new one is requested for the updated list.
        clearDirection();
        queryCurrentJobDirection(jobs);
        // An empty list passes null, which empties the sheet and hides the footer.
        bindFirstRequest(jobs.isEmpty() ? null : jobs.get(0));
    }

    /**
     * One pin a job, numbered in the order the jobs come.
     */
    private void drawJobs() {
        GoogleMap map = getMap();
        // Old markers are removed before the map check, so pins from the last update are gone even
        // when no map is available now.
        for (Marker marker : jobMarkers) {
            marker.remove();
        }
        jobMarkers.clear();
        if (map == null) {
            return;
        }
        // Numbers start at 1 and follow list positions. If the first job has no location it gets
        // no pin, but the second job's pin still shows 2.
        for (int i = 0; i < jobs.size(); i++) {
            Job job = jobs.get(i);
            LatLng location = job.getLocation();
            if (location != null) {
                jobMarkers.add(map.addMarker(new MarkerOptions()
                        .position(location)
                        .icon(MapUtils.getMarkerIcon(getContext(), i + 1, job.getType()))));
            }
        }
    }

    /**
     * Puts the request of the first job in the sheet and its main action in the footer; with no job
     * both go away.
     */
    private void bindFirstRequest(Job job) {
        // If the repository gives no request for the job's id, the branch below handles it the
        // same as having no job.
        Request request = job != null ? requestRepository.getById(job.getRequestId()) : null;
        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment shown = fragmentManager.findFragmentById(R.id.jobHeaderLayout);
        if (request == null) {
            requestActions = null;
            actionFooter.setVisibility(View.GONE);
            if (shown != null) {
                // commitAllowingStateLoss lets updates change the sheet even after the state was
                // saved; such a change can be lost if the fragment is later restored.
                fragmentManager.beginTransaction().remove(shown).commitAllowingStateLoss();
            }
            setMapPadding(false, false);
            return;
        }

        // bindMainAction fills the footer and returns the actions that the click and swipe
        // handlers use later.
        requestActions = RequestUtils.bindMainAction(request, actionFooter, actionVh);
        // Replacing keeps at most one detail fragment in the sheet across updates. The job id is
        // passed along with the request id.
        fragmentManager.beginTransaction()
                .replace(R.id.jobHeaderLayout, RequestDetailFragment.newInstance(request.getId(), true, job.getId()), RequestDetailFragment.TAG)
                .commitAllowingStateLoss();
        setMapPadding(false, true);
    }

    private RequestDetailFragment getRequestDetailFragment() {
        // getChildFragmentManager throws when the fragment is not attached, so this returns null
        // before calling it.
        if (!isAdded()) {
            return null;
        }
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.jobHeaderLayout);
        return fragment instanceof RequestDetailFragment ? (RequestDetailFragment) fragment : null;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // A tap on the map folds the request sheet back.
        RequestDetailFragment fragment = getRequestDetailFragment();
        if (fragment != null && fragment.isExpanded()) {
            fragment.collapse();
        }
    }

    /**
     * Opens the stored navigation app on the first job still to do.
     */
    @OnClick(R.id.buttonWaze)
    void launchNavigation() {
        SmartlookManager.logEvent(SmartlookManager.EventType.MAP_NAVIGATION_ACCESS);
        // getNextJob picks the job to navigate to; when it finds none, the tap only logs the
        // event.
        Job job = MapUtils.getNextJob(jobs);
        if (job == null) {
            return;
        }
        Address address = job.getAddress();
        // Any stored choice other than GOOGLE_MAPS goes to LocationUtils.waze.
        if (preferenceService.getNavigationApp() == NavigationApp.GOOGLE_MAPS) {
            LocationUtils.openGoogleMapsNavigation(getContext(), address);
        } else {
            LocationUtils.waze(getContext(), address);
        }
    }

    /**
     * Fits the driver and every job in view.
     */
    @OnClick(R.id.buttonZoom)
    void buttonZoomClicked() {
        GoogleMap map = getMap();
        CameraUpdate cameraUpdate = MapUtils.buildCameraUpdate(jobs, getDriverLocation(), true);
        // With no map or a null camera update, the camera stays where it is.
        if (map != null && cameraUpdate != null) {
            map.animateCamera(cameraUpdate);
        }
    }

    @OnClick(R.id.buttonChat)
    void buttonChatClicked() {
        new ChatFragment().show(getChildFragmentManager(), ChatFragment.TAG);
    }

    /**
     * A free ride at the driver's position, right now.
     */
    @OnClick(R.id.buttonLiveRide)
    void createPersonalRideClicked() {
        CreateFreeRideDialog dialog = new CreateFreeRideDialog();
        dialog.attachListener(new DialogBase.OnDialogListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onSuccessful() {
                // A created ride calls activityService.update; a cancel does nothing.
                activityService.update();
            }
        });
        dialog.show(getChildFragmentManager(), CreateFreeRideDialog.TAG);
    }

    @OnClick(R.id.accept)
    void onAcceptClicked() {
        if (requestActions != null) {
            sendAction(requestActions.getPositive());
        }
    }

    @OnClick(R.id.refuse)
    void onRefuseClicked() {
        if (requestActions != null) {
            sendAction(requestActions.getNegative());
        }
    }

    private void sendAction(Action action) {
        if (action == null || getActivity() == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), SendActionActivity.class);
        // The job id comes from the action and the request id from requestActions. Every caller
        // checks that requestActions is not null before calling this.
        SendActionActivity.addExtra(intent, action.getJob().getId(), requestActions.getRequest().getId(), action);
        startActivityForResult(intent, SEND_ACTION_REQUEST);
        SwipeLayout swipe = actionVh.getSwipe();
        if (swipe != null && swipe.getVisibility() == View.VISIBLE) {
            // the footer resets while the action screen is shown
            swipe.close(true);
        }
    }

    // Rides and dates come to the dialogs that ask for them; the map only listens for drivers.
    @Override public void onEstimatedDateReceived(Date date) {}
    @Override public void onFreeRideCreated(Ride ride) {}
    @Override public void onPersonalRideCreated(Ride ride) {}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != SEND_ACTION_REQUEST) {
            return;
        }
        // RESULT_OK calls activityService.update. RESULT_NEXT_JOB opens the next job only when the
        // result carries its id, so the 0 default is not used, and any other code does nothing.
        if (resultCode == Activity.RESULT_OK) {
            activityService.update();
        } else if (resultCode == SendActionActivity.RESULT_NEXT_JOB && data != null
                && data.hasExtra(SendActionActivity.RESULT_NEXT_JOB_ID)) {
            // the driver chose to go on with the next job
            RequestDetailActivity.start(getContext(), data.getLongExtra(SendActionActivity.RESULT_NEXT_JOB_ID, 0));
        }
    }
}
