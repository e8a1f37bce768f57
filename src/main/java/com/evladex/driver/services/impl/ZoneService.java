/*
 * Calls the driver API for the current driver's zones and keeps the zone repository in step with
 * the answers. update, checkIn and checkOut are asynchronous: each result arrives in a callback
 * that writes to the repository first and then notifies the single optional listener. Errors and
 * network failures both end in handleError, and a network failure passes a null error. While no
 * listener is set, the notifications are skipped but the repository is still written.
 */
package com.evladex.driver.services.impl;

import com.evladex.driver.api.DriverApi;
import com.evladex.driver.api.dto.ErrorDto;
import com.evladex.driver.api.dto.ZoneDto;
import com.evladex.driver.callbacks.YusoCallback;
import com.evladex.driver.callbacks.ZoneUpdateListener;
import com.evladex.driver.data.mappers.ZoneMapper;
import com.evladex.driver.data.models.Zone;
import com.evladex.driver.data.repositories.IZoneRepository;
import com.evladex.driver.services.IPreferenceService;
import com.evladex.driver.services.IZoneService;

import java.util.List;

/**
 * Fetches the driver's zones and checks the driver in and out of them. The stored zones are
 * replaced by each fetched list, and a zone returned by a check-in or check-out replaces its stored
 * copy.
 */
public class ZoneService implements IZoneService {

    private final IZoneRepository zoneRepository;
    private final IPreferenceService preferenceService;
    private final DriverApi driverApi;
    private final ZoneMapper mapper = new ZoneMapper();
    /**
     * Only one listener is kept; setListener replaces it, and passing null turns notifications
     * off.
     */
    private ZoneUpdateListener listener;

    public ZoneService(IZoneRepository zoneRepository, IPreferenceService preferenceService, DriverApi driverApi) {
        this.zoneRepository = zoneRepository;
        this.preferenceService = preferenceService;
        this.driverApi = driverApi;
    }

    @Override
    public void setListener(ZoneUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public void update() {
        driverApi.getZones(preferenceService.getDriverId()).enqueue(new YusoCallback<List<ZoneDto>>() {
            @Override
            public void onSuccess(List<ZoneDto> zoneDtos) {
                List<Zone> zones = mapper.map(zoneDtos);
                // Clearing before adding removes zones the server no longer returns; an empty
                // answer leaves the repository empty.
                zoneRepository.clear();
                zoneRepository.add(zones);
                if (listener != null) {
                    // The listener gets the mapped list that was passed to add.
                    listener.onZoneUpdated(zones);
                }
            }

            @Override
            public void onError(ErrorDto error) {
                handleError(error);
            }

            @Override
            public void onNetworkFailure() {
                // A network failure has no error body, so the listener receives null and has to
                // handle it.
                handleError(null);
            }
        });
    }

    @Override
    public void checkIn(Zone zoneToCheckInto) {
        // The zone is handed to the callback so that a success without a body can still store it.
        driverApi.checkInZone(preferenceService.getDriverId(), zoneToCheckInto.getId())
                .enqueue(new ZoneCheckCallback(zoneToCheckInto, true));
    }

    @Override
    public void checkOut(Zone zoneToCheckOut) {
        driverApi.checkOutZone(preferenceService.getDriverId(), zoneToCheckOut.getId())
                .enqueue(new ZoneCheckCallback(zoneToCheckOut, false));
    }

    private void handleError(ErrorDto error) {
        if (listener != null) {
            listener.onZoneError(error);
        }
    }

    /**
     * Stores the zone the server returns (its new rank and check-in flag), or keeps the sent zone
     * when the answer has no body, then reports the check-in or check-out and the zone update.
     */
    private class ZoneCheckCallback extends YusoCallback<ZoneDto> {
        private final Zone zone;
        private final boolean checkIn;

        ZoneCheckCallback(Zone zone, boolean checkIn) {
            this.zone = zone;
            this.checkIn = checkIn;
        }

        @Override
        public void onSuccess(ZoneDto zoneDto) {
            // With a null body, the zone that was sent is stored again unchanged.
            Zone updated = zoneDto != null ? mapper.map(zoneDto) : zone;
            zoneRepository.replace(updated);
            if (listener != null) {
                if (checkIn) {
                    listener.onCheckIn(updated);
                } else {
                    listener.onCheckOut(updated);
                }
                // onZoneUpdated comes after onCheckIn or onCheckOut, so a listener sees the check
                // event before the update.
                listener.onZoneUpdated(updated);
            }
        }

        @Override
        public void onError(ErrorDto error) {
            handleError(error);
        }

        @Override
        public void onNetworkFailure() {
            handleError(null);
        }
    }
}
