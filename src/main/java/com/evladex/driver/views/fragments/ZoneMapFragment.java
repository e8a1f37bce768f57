/*
 * Adds company zones on top of the drivers map once it has loaded. updateZones draws the stored
 * zones, then asks IZoneService for fresh ones; the answers come back through the
 * ZoneUpdateListener methods and are drawn by ZoneMapDrawer. Location changes are passed to the
 * drawer so it can colour each zone by whether the driver is inside. A click on a zone opens a
 * dialog whose action depends on the zone's inside and checked-in state. The drawer exists only
 * after onMapLoaded, so every path guards against it being null.
 */
package com.evladex.driver.views.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.utils.DriverStatusManager;
import com.evladex.driver.api.dto.ErrorDto;
import com.evladex.driver.callbacks.ZoneUpdateListener;
import com.evladex.driver.data.models.Zone;
import com.evladex.driver.data.repositories.IZoneRepository;
import com.evladex.driver.helpers.LocationUtils;
import com.evladex.driver.helpers.ViewUtils;
import com.evladex.driver.helpers.ZoneMapDrawer;
import com.evladex.driver.services.IZoneService;

import java.util.List;

import javax.inject.Inject;

/**
 * Map that also draws the company's zones (when it has any), coloured by whether the driver is
 * inside and checked in. A tap on a zone offers to check in or out when inside, the way there
 * otherwise.
 */
public abstract class ZoneMapFragment extends DriversMapFragment implements ZoneUpdateListener {

    /**
     * Package-private so the injector in this package can assign them.
     */
    @Inject
    IZoneService zoneService;
    @Inject
    IZoneRepository zoneRepository;

    /**
     * Null until onMapLoaded. updateZones, onLocationChanged and both onZoneUpdated methods do
     * nothing before then.
     */
    private ZoneMapDrawer zoneMapDrawer;

    @Override
    public void onMapLoaded() {
        // The base class handles the map load first, so getMap() is ready for the drawer.
        super.onMapLoaded();
        zoneMapDrawer = new ZoneMapDrawer(getContext(), getMap());
        zoneMapDrawer.setListener(this);
        updateZones();
    }

    /**
     * Draws the stored zones at once, then asks for fresh ones.
     */
    public void updateZones() {
        if (zoneMapDrawer == null) {
            return;
        }
        // With the zones setting off, or with no preferences available, drawn zones are removed.
        // No listener is registered and no request is sent.
        if (mPrefs == null || !mPrefs.isShowZones()) {
            zoneMapDrawer.clear();
            return;
        }
        // The stored zones appear immediately. The listener is registered before update() so the
        // fresh answer reaches this fragment.
        drawZones(zoneRepository.findAll());
        zoneService.setListener(this);
        zoneService.update();
    }

    private void drawZones(List<Zone> zones) {
        // Clearing first makes zones that are missing from the new list disappear, instead of
        // piling up over the old drawing.
        zoneMapDrawer.clear();
        zoneMapDrawer.drawZones(zones);
        // The location is reapplied after drawing so the new shapes get their inside or outside
        // colouring right away.
        zoneMapDrawer.updateLocation(getDriverLocation());
    }

    @Override
    public void onLocationChanged(Location location) {
        super.onLocationChanged(location);
        if (zoneMapDrawer != null) {
            zoneMapDrawer.updateLocation(location);
        }
    }

    @Override
    public void onZoneUpdated(List<Zone> zones) {
        // A null list is ignored, so the current drawing is kept.
        if (zoneMapDrawer != null && zones != null) {
            drawZones(zones);
        }
    }

    @Override
    public void onZoneUpdated(Zone zone) {
        if (zoneMapDrawer != null) {
            zoneMapDrawer.updateZone(zone);
        }
    }

    @Override
    public void onCheckIn(Zone zone) {
        // The zone is redrawn even when the dialog cannot be shown. The dialog appears only while
        // the fragment is attached. The rank goes through String.valueOf because the message
        // format takes text.
        onZoneUpdated(zone);
        Context context = getContext();
        if (context != null && isAdded()) {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.check_in_result_title)
                    .setMessage(getString(R.string.check_in_result_message, zone.getName(), String.valueOf(zone.getRank())))
                    .setPositiveButton(R.string.key_ok, null)
                    .show();
        }
    }

    @Override
    public void onCheckOut(Zone zone) {
        onZoneUpdated(zone);
    }

    @Override
    public void onZoneError(ErrorDto errorDto) {
        ViewUtils.displayErrorInToast(getContext(), errorDto);
    }

    @Override
    public void onZoneClick(final Zone zone) {
        final Context context = getContext();
        if (context == null || zone == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(zone.getName())
                .setMessage(getString(R.string.zone_drivers_number, zone.getDriverCount()))
                .setNegativeButton(R.string.key_cancel, null);
        // Choice of action: outside a zone, routes through Waze to the zone's centre; inside and
        // checked in, checks out; inside, not checked in and unavailable, replaces the message
        // with no action; otherwise checks in. For example, an available driver inside an unjoined
        // zone gets an enter button that calls checkIn.
        if (!zone.isInside()) {
            builder.setPositiveButton(R.string.zone_route, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    LocationUtils.waze(context, LocationUtils.getZoneCenter(zone));
                }
            });
        } else if (zone.isCheckedIn()) {
            builder.setPositiveButton(R.string.zone_exit, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    zoneService.checkOut(zone);
                }
            });
        } else if (DriverStatusManager.getInstance().isDriverUnavailable(context)) {
            // an unavailable driver can't queue in a zone
            builder.setMessage(R.string.must_be_available);
        } else {
            builder.setPositiveButton(R.string.zone_enter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    zoneService.checkIn(zone);
                }
            });
        }
        // The Cancel button is always present, so every branch above gives the dialog a way to
        // close.
        builder.show();
    }
}
