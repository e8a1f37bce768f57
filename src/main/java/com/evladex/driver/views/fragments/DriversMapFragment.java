/*
 * Draws other drivers' positions on top of the activity map. Once the map loads, it creates a
 * DriversMapDrawer and asks the drivers service for positions in the current driver's company and
 * office. Results return through onDriversUpdated, which redraws all markers. A
 * RefreshOtherDriversMessage on the event bus starts the same update, and unless both preference
 * switches are on, the existing markers are cleared instead. The fragment stays registered on the
 * bus from onCreate to onDestroy.
 */
package com.evladex.driver.views.fragments;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evladex.chauffeur.model.DriverLocationPoint;
import com.evladex.chauffeur.model.DriverV3;
import com.evladex.chauffeur.model.RefreshOtherDriversMessage;
import com.evladex.chauffeur.model.realm.DriverRepositoryV3;
import com.evladex.driver.api.dto.ErrorDto;
import com.evladex.driver.callbacks.DriversListener;
import com.evladex.driver.helpers.DriversMapDrawer;
import com.evladex.driver.helpers.ViewUtils;
import com.evladex.driver.helpers.ZoneMapDrawer;
import com.evladex.driver.services.IDriversService;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class DriversMapFragment extends ActivityMapFragment implements DriversListener,
        ZoneMapDrawer.OnZoneClickedListener {

    @Inject
    IDriversService driversService;
    /**
     * Null until onMapLoaded, so neither updateOtherDrivers nor onDriversUpdated touches markers
     * before then.
     */
    private DriversMapDrawer driversMapDrawer;

    DriverV3 driver;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Detaches this fragment from the activity service before the bus unregistration and base
        // teardown.
        activityService.removeListener(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onMapLoaded() {
        super.onMapLoaded();
        driversMapDrawer = new DriversMapDrawer(getContext(), getMap());
        updateOtherDrivers();
    }

    public void updateOtherDrivers() {
        // Events can arrive before the map exists, and then they are ignored.
        if(getMap() == null) {
            return;
        }
        // Turning off either the company-level setting or the app-level setting hides other
        // drivers.
        if(!preferenceService.isSeeOtherDriversEnableInSaasCompany() ||
                !preferenceService.isSeeOtherDriversEnableInApp()) {

            if (driversMapDrawer != null) {
                driversMapDrawer.clear();
            }
        } else {
            if (driversMapDrawer != null) {
                // The driver is read again on each update, and the listener is set before the
                // request so the reply reaches this fragment.
                driver = new DriverRepositoryV3().getDriver();
                driversService.setListener(this);
                driversService.update(driver.getSaasCompanyName(),driver.getSaasOfficeName());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshRide(RefreshOtherDriversMessage refreshOtherDriversMessage) {
        if (refreshOtherDriversMessage != null) {
            updateOtherDrivers();
        }
    }

    @Override
    public void onDriversUpdated(List<DriverLocationPoint> locationPoints) {
        if(driversMapDrawer == null) {
            return;
        }
        // Clearing before drawing removes drivers that are absent from the new list.
        driversMapDrawer.clear();
        driversMapDrawer.drawDrivers(locationPoints);
    }

    @Override
    public void onDriversError(ErrorDto error) {
        // Errors are only shown as a toast, and the markers already drawn are left as they are.
        ViewUtils.displayErrorInToast(getContext(), error);
    }
}
