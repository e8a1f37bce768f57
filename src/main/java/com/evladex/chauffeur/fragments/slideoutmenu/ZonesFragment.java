/*
 * Shows the driver's zones in a RecyclerView and lets the driver check in or out of a zone after
 * confirming a dialog. Zones come first from the injected repository in onCreate, then from the
 * zone service, for which this fragment is the listener. Each list update replaces the adapter,
 * while a single-zone update, a swipe and onResume all ask the service for a full update. Check-in
 * is blocked with an alert while the driver status is UNAVAILABLE, and a check-in answer shows the
 * zone's rank.
 */
package com.evladex.chauffeur.fragments.slideoutmenu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.fragments.adapters.ZonesAdapter;
import com.evladex.chauffeur.listeners.SwipeRefreshListener;
import com.evladex.chauffeur.listeners.ZoneCheckClickListener;
import com.evladex.chauffeur.managers.TrackingManager;
import com.evladex.chauffeur.model.DriverStatus;
import com.evladex.chauffeur.network.WebRequestManager;
import com.evladex.chauffeur.utils.DriverStatusManager;
import com.evladex.chauffeur.utils.TrackingHelper;
import com.evladex.driver.api.dto.ErrorDto;
import com.evladex.driver.callbacks.ZoneUpdateListener;
import com.evladex.driver.components.Injector;
import com.evladex.driver.data.models.Zone;
import com.evladex.driver.data.repositories.IZoneRepository;
import com.evladex.driver.helpers.ViewUtils;
import com.evladex.driver.services.IZoneService;
import com.evladex.driver.views.base.NetworkAwareFragment;

import java.util.List;

import javax.inject.Inject;

public class ZonesFragment extends NetworkAwareFragment implements ZoneCheckClickListener, SwipeRefreshListener, ZoneUpdateListener {
    public static final String TAG = "ZonesFragment";

    @BindView(R.id.zones_list)
    RecyclerView mRecyclerView;
    ZonesAdapter mZoneAdapter;

    List<Zone> zones;

    @Inject
    IZoneRepository zoneRepository;

    @Inject
    IZoneService zoneService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills zoneRepository and zoneService, which are both read on the next lines, so this
        // call must stay before them.
        Injector.getAppComponent().inject(this);

        // load zones if any
        zones = zoneRepository.findAll();

        // register to listen zone update
        zoneService.setListener(this);
        // The listener is set before update is called, so the reply can reach onZoneUpdated.
        zoneService.update();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // referencing to parent views
        View rootView = inflater.inflate(R.layout.fragment_zones, container, false);

        // unbinder is kept by the base class; binding fills mRecyclerView, which the next line
        // needs.
        unbinder = ButterKnife.bind(this, rootView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        // This fragment is passed as the SwipeRefreshListener, so a swipe ends up in swipeRefresh
        // and then refreshZones.
        initializeSwypeRefreshLayout(this);

        TrackingManager.sendEvent("visited_page", TrackingHelper.VisitedPagesValue.fromString(TAG).toString());

        return rootView;
    }

    private void refreshZones() {
        zoneService.update();
    }

    private void showRankPopup(Zone zone) {
        // Returns without a dialog when the callback arrives after the fragment has left its
        // activity, since getString and getResources need it attached.
        if (!isAdded()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        // The message format is filled with the zone name and the zone's rank as text.
        builder.setTitle(getString(R.string.check_in_result_title))
                .setMessage(String.format(getResources().getString(R.string.check_in_result_message), zone.getName(), String.valueOf(zone.getRank())))
                .setPositiveButton(R.string.key_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog;
        alertDialog = builder.create();

        // Any exception thrown by show is printed and otherwise ignored.
        try {
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The action string serves as title, button label and selector. On confirm, it is compared
     * with the check-in and check-out texts to pick the service call, so callers must pass exactly
     * one of those two strings; any other string closes the dialog with no call.
     */
    @SuppressWarnings("ConstantConditions")
    protected void initAlertDialog(final String actionString, final Zone zone) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);

        builder.setTitle(actionString);

        builder.setMessage(String.format(getString(R.string.ride_action_message), actionString)).setCancelable(false)
                .setPositiveButton(actionString, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // Checked again on click because the dialog can outlive the fragment's
                        // attachment, and getString needs an attached fragment.
                        if (isAdded()) {
                            if (actionString.equals(getString(R.string.check_in_action))) {
                                zoneService.checkIn(zone);
                            } else if (actionString.equals(getString(R.string.check_out_action))) {
                                zoneService.checkOut(zone);
                            }
                        }
                    }
                })
                .setNegativeButton(R.string.key_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            dialog.cancel();
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


    @Override
    public void checkIn(Zone zone) {
        // The status is read on every tap. Any code other than UNAVAILABLE leads to the
        // confirmation dialog, while UNAVAILABLE leads to an alert with only an OK button.
        if (DriverStatusManager.getInstance().getCurrentDriverStatus(mActivity).code != DriverStatus.UNAVAILABLE) {
            initAlertDialog(mActivity.getString(R.string.check_in_action), zone);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setTitle(R.string.check_in_action);
            builder.setMessage(R.string.must_be_available).setCancelable(true)
                    .setPositiveButton(R.string.key_ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            try {
                                dialog.cancel();
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            }

                        }
                    });

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    @Override
    public void checkOut(Zone zone) {
        initAlertDialog(mActivity.getString(R.string.check_out_action), zone);
    }

    @Override
    public void swipeRefresh() {
        refreshZones();
    }

    /**
     * A null list is ignored and keeps the current adapter. Otherwise a new adapter is built
     * rather than the old one being updated, and the refresh indicator is stopped.
     */
    private void updateZones(List<Zone> zones) {
        if (zones == null) {
            return;
        }

        this.zones = zones;

        mZoneAdapter = new ZonesAdapter(mActivity, this.zones, this);
        mRecyclerView.setAdapter(mZoneAdapter);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        setSwipeRefreshing(false);
    }

    @Override
    public void successfulDataResponseCallback(Object object, WebRequestManager.Method method, Object... args) {
        switch (method) {
            default:
                break;
        }
    }

    @Override
    public void failedDataResponseCallback(Object errorObject, WebRequestManager.Method method) {


        switch (method) {
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the zones already held, from onCreate or the last update, before asking the
        // service for fresh ones.
        if (zones != null) {
            updateZones(zones);
        }
        refreshZones();
        setTitle(R.string.zones_fragment_title);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void beforeOnDestroyView() {
        // stop responding to swipe events
        setSwipeAcceptEvent(false);
    }

    /**
     * Takes the same steps as updateZones, but guards with isAdded instead of a null check,
     * because the service can answer after the fragment has been detached.
     */
    @Override
    public void onZoneUpdated(List<Zone> t) {

        if (!isAdded()) {
            return;
        }
        this.zones = t;

        mZoneAdapter = new ZonesAdapter(mActivity, this.zones, this);
        mRecyclerView.setAdapter(mZoneAdapter);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        setSwipeRefreshing(false);
    }

    @Override
    public void onZoneUpdated(Zone zone) {
        // we refresh all zones so single object here does not matter
        refreshZones();
    }

    /**
     * Called by the zone service after a check-in; showRankPopup reads the rank from the zone
     * passed here.
     */
    @Override
    public void onCheckIn(Zone zone) {
        showRankPopup(zone);
    }

    @Override
    public void onCheckOut(Zone zone) {

    }

    /**
     * Stops the refresh indicator as well, so a failed swipe or onResume update does not leave it
     * running.
     */
    @Override
    public void onZoneError(ErrorDto error) {
        ViewUtils.displayErrorInToast(getActivity(), error);
        setSwipeRefreshing(false);
    }
}
