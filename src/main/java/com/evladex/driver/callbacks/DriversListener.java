/*
 * Receives nearby driver locations, an estimated date, newly created free or personal rides, and
 * driver request errors.
 */
package com.evladex.driver.callbacks;

import com.evladex.chauffeur.model.DriverLocationPoint;
import com.evladex.chauffeur.model.Ride;
import com.evladex.driver.api.dto.ErrorDto;

import java.util.Date;
import java.util.List;

public interface DriversListener {
    void onDriversUpdated(List<DriverLocationPoint> drivers);

    void onEstimatedDateReceived(Date date);

    void onFreeRideCreated(Ride ride);

    void onPersonalRideCreated(Ride ride);

    void onDriversError(ErrorDto errorDto);
}
