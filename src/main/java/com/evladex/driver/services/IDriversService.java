/*
 * Contract for driver-side requests scoped by company and office strings. Results go to the single
 * DriversListener set via setListener. It covers refresh, drop-off date estimation from two points
 * and a pickup date, and creation of free or personal rides.
 */
package com.evladex.driver.services;

import com.evladex.driver.api.dto.CenterPointDto;
import com.evladex.driver.api.dto.PersonalRideDto;
import com.evladex.driver.callbacks.DriversListener;
import com.google.android.gms.maps.model.LatLng;

import java.util.Date;

public interface IDriversService {
    /**
     * The other methods return nothing, so the listener should be set before calling them.
     */
    void setListener(DriversListener driversUpdateListener);

    void update(String saasCompany, String saasOffice);

    void estimatedDropOffDate(LatLng startLocation, LatLng endLocation, Date pickupDate);

    void createFreeRide(String saasCompany, String saasOffice, CenterPointDto centerPoint);

    void createPersonalRide(PersonalRideDto personalRideDto);
}
