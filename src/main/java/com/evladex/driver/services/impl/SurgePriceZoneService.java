/*
 * Refreshes the list of active surge price zones for the locally stored driver's first primary
 * vehicle type, caches the zones in the surge zone repository and notifies one optional listener.
 * update() reads the driver from DriverRepositoryV3, so it does nothing until a driver with at
 * least one primary vehicle type is stored there. A successful reply replaces the cached zones as
 * a whole. A failure leaves the cache as it was and reaches the listener, with a null error for
 * network failures.
 */
package com.evladex.driver.services.impl;

import com.evladex.chauffeur.model.DriverV3;
import com.evladex.chauffeur.model.realm.DriverRepositoryV3;
import com.evladex.driver.api.DriverApi;
import com.evladex.driver.api.dto.ErrorDto;
import com.evladex.driver.api.dto.SurgePriceZoneDto;
import com.evladex.driver.callbacks.SurgePriceZoneUpdateListener;
import com.evladex.driver.callbacks.YusoCallback;
import com.evladex.driver.data.mappers.SurgePriceZoneMapper;
import com.evladex.driver.data.models.SurgePriceZone;
import com.evladex.driver.data.repositories.ISurgePriceZoneRepository;
import com.evladex.driver.services.IPreferenceService;
import com.evladex.driver.services.ISurgePriceZoneService;

import java.util.List;

public class SurgePriceZoneService implements ISurgePriceZoneService {

    private final ISurgePriceZoneRepository surgePriceZoneRepository;
    private final IPreferenceService preferenceService;
    private final DriverApi driverApi;
    /**
     * Single optional listener, null until setListener is called; it is read when each response
     * arrives.
     */
    private SurgePriceZoneUpdateListener listener;

    public SurgePriceZoneService(ISurgePriceZoneRepository surgePriceZoneRepository,
                                 IPreferenceService preferenceService,
                                 DriverApi driverApi) {
        this.surgePriceZoneRepository = surgePriceZoneRepository;
        this.preferenceService = preferenceService;
        this.driverApi = driverApi;
    }

    @Override
    public void setListener(SurgePriceZoneUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public void update() {
        DriverRepositoryV3 driverRepository = new DriverRepositoryV3();
        DriverV3 driver = driverRepository.getDriver();

        // Any missing link in the chain, or an empty type list, ends the call silently. No request
        // is sent, the cache is unchanged and the listener gets neither a result nor an error.
        if(driver == null || driver.vehicle == null || driver.vehicle.primaryVehicleTypes == null || driver.vehicle.primaryVehicleTypes.isEmpty()) {
            return;
        }

        // Only the first primary vehicle type is sent. For example, a driver with types [A, B]
        // gets the zones for A only.
        driverApi.getActiveSurgeZones(preferenceService.getDriverId(), driver.vehicle.primaryVehicleTypes.get(0).id)
                .enqueue(new YusoCallback<List<SurgePriceZoneDto>>() {
                    @Override
                    public void onSuccess(List<SurgePriceZoneDto> surgePriceZoneDtos) {
                        handleUpdated(surgePriceZoneDtos);
                    }

                    @Override
                    public void onError(ErrorDto error) {
                        handleError(error);
                    }

                    @Override
                    public void onNetworkFailure() {
                        handleError(null);
                    }
                });
    }

    private void handleUpdated(List<SurgePriceZoneDto> surgePriceZoneDtos) {
        SurgePriceZoneMapper mapper = new SurgePriceZoneMapper();
        List<SurgePriceZone> surgePriceZoneList = mapper.map(surgePriceZoneDtos);

        // Clearing before adding replaces the whole cached list. An empty reply leaves the
        // repository empty, and the listener receives that empty list.
        surgePriceZoneRepository.clear();
        surgePriceZoneRepository.add(surgePriceZoneList);

        if(listener != null) {
            listener.onSurgePriceZoneUpdated(surgePriceZoneList);
        }
    }

    private void handleError(ErrorDto error) {
        // Server errors pass through unchanged, and network failures arrive here as null; nothing
        // happens without a listener.
        if(listener != null) {
            listener.onSurgePriceZoneError(error);
        }
    }
}
