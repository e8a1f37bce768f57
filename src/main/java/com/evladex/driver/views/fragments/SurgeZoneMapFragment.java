package com.evladex.driver.views.fragments;

import com.evladex.driver.api.dto.ErrorDto;
import com.evladex.driver.callbacks.SurgePriceZoneUpdateListener;
import com.evladex.driver.data.models.SurgePriceZone;
import com.evladex.driver.data.repositories.ISurgePriceZoneRepository;
import com.evladex.driver.helpers.SurgePriceZoneMapDrawer;
import com.evladex.driver.helpers.ViewUtils;
import com.evladex.driver.services.ISurgePriceZoneService;

import java.util.List;

import javax.inject.Inject;

/**
 * Map that also shades the surge price zones of the driver's vehicle type; a tap in a zone shows
 * its price coefficient.
 */
public abstract class SurgeZoneMapFragment extends ZoneMapFragment implements SurgePriceZoneUpdateListener {

    @Inject
    ISurgePriceZoneService surgePriceZoneService;
    @Inject
    ISurgePriceZoneRepository surgePriceZoneRepository;

    private SurgePriceZoneMapDrawer surgePriceZoneMapDrawer;

    @Override
    public void onMapLoaded() {
        super.onMapLoaded();
        // The drawer needs the loaded map, so it exists only from here on. Until then, zone
        // updates are ignored.
        surgePriceZoneMapDrawer = new SurgePriceZoneMapDrawer(getContext(), getMap());
        // The stored zones are drawn at once, then fresh ones are asked for.
        surgePriceZoneMapDrawer.drawZones(surgePriceZoneRepository.findAll());
        // The listener is set only once the drawer exists, and fresh zones replace the stored ones
        // just drawn.
        surgePriceZoneService.setListener(this);
        surgePriceZoneService.update();
    }

    @Override
    public void onSurgePriceZoneUpdated(List<SurgePriceZone> surgePriceZones) {
        // The drawer is null before the map has loaded.
        if (surgePriceZoneMapDrawer != null) {
            surgePriceZoneMapDrawer.drawZones(surgePriceZones);
        }
    }

    @Override
    public void onSurgePriceZoneError(ErrorDto errorDto) {
        // An error only shows a toast; the zones already drawn stay on the map.
        ViewUtils.displayErrorInToast(getContext(), errorDto);
    }
}
