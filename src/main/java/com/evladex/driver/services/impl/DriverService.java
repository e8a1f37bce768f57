/*
 * Sends driver-side requests to the driver API asynchronously: the nearby driver list, personal
 * and free ride creation, and drop-off time estimates, each tagged with the driver id from
 * preferences. Every response goes to the single DriversListener set through setListener.
 * Successes go to a method for each request, while server errors and network failures share
 * onDriversError, with a null error for network failures. The listener is read when the response
 * arrives, not when the request is sent, so replacing or clearing it in between changes who is
 * told, and with no listener the result is dropped.
 */
package com.evladex.driver.services.impl;

import com.evladex.chauffeur.model.DriverLocationPoint;
import com.evladex.chauffeur.model.Ride;
import com.evladex.chauffeur.utils.DateExtension;
import com.evladex.driver.api.DriverApi;
import com.evladex.driver.api.dto.CenterPointDto;
import com.evladex.driver.api.dto.ErrorDto;
import com.evladex.driver.api.dto.EstimatedDropOffDateDto;
import com.evladex.driver.api.dto.PersonalRideDto;
import com.evladex.driver.callbacks.DriversListener;
import com.evladex.driver.callbacks.YusoCallback;
import com.evladex.driver.services.IDriversService;
import com.evladex.driver.services.IPreferenceService;
import com.google.android.gms.maps.model.LatLng;

import java.util.Date;
import java.util.List;

/**
 * Implementation of {@link IDriversService} to handle driver location updates.
 */
public class DriverService implements IDriversService {

    /**
     * Checked for null before each notification. Null is allowed and silences all results.
     */
    private DriversListener listener;
    private final IPreferenceService preferenceService;
    private final DriverApi driverApi;

    public DriverService(IPreferenceService preferenceService, DriverApi driverApi) {
        this.preferenceService = preferenceService;
        this.driverApi = driverApi;
    }

    @Override
    public void setListener(DriversListener listener) {
        this.listener = listener;
    }

    @Override
    public void update(String saasCompany, String saasOffice) {
        driverApi.getDrivers(saasCompany, saasOffice, preferenceService.getDriverId()).enqueue(new YusoCallback<List<DriverLocationPoint>>() {
            @Override
            public void onSuccess(List<DriverLocationPoint> driverLocationPoints) {
                // The received list is passed on unchanged, including when it is empty.
                handleUpdated(driverLocationPoints);
            }

            @Override
            public void onError(ErrorDto error) {
                handleError(error);
            }

            @Override
            public void onNetworkFailure() {
                // A network failure reaches the listener as onDriversError(null), so listeners
                // must accept a null error to tell it apart from a server error.
                handleError(null);
            }
        });
    }

    @Override
    public void createPersonalRide(PersonalRideDto personalRide) {
        driverApi.createPersonalRide(preferenceService.getDriverId(), personalRide).enqueue(new YusoCallback<Ride>() {
            @Override
            public void onSuccess(Ride body) {
                if (listener != null) {
                    listener.onPersonalRideCreated(body);
                }
            }

            @Override
            public void onError(ErrorDto e) {
                handleError(e);
            }

            @Override
            public void onNetworkFailure() {
                handleError(null);
            }
        });
    }

    @Override
    public void createFreeRide(String saasCompany, String saasOffice, CenterPointDto location) {
        driverApi.createFreeRide(saasCompany, saasOffice, preferenceService.getDriverId(), location).enqueue(new YusoCallback<Ride>() {
            @Override
            public void onSuccess(Ride ride) {
                if (listener != null) {
                    listener.onFreeRideCreated(ride);
                }
            }

            @Override
            public void onError(ErrorDto e) {
                handleError(e);
            }

            @Override
            public void onNetworkFailure() {
                handleError(null);
            }
        });
    }

    @Override
    public void estimatedDropOffDate(LatLng departure, LatLng arrival, Date departureDate) {
        // The departure date is sent as text from DateExtension, and the estimated date in the
        // reply is parsed back to a Date before the listener sees it.
        driverApi.getEstimatedDropOffDate(preferenceService.getDriverId(), departure.latitude, departure.longitude, arrival.latitude,
                arrival.longitude, DateExtension.getDatetimeText(departureDate)).enqueue(new YusoCallback<EstimatedDropOffDateDto>() {
            @Override
            public void onSuccess(EstimatedDropOffDateDto body) {
                if (listener != null) {
                    listener.onEstimatedDateReceived(DateExtension.getDate(body.getEstimatedDate()));
                }
            }

            @Override
            public void onError(ErrorDto e) {
                handleError(e);
            }

            @Override
            public void onNetworkFailure() {
                handleError(null);
            }
        });
    }

    private void handleUpdated(List<DriverLocationPoint> drivers) {
        if (listener != null) {
            listener.onDriversUpdated(drivers);
        }
    }

    /**
     * Shared by all four requests, so the listener cannot tell from the call alone which request
     * failed.
     */
    private void handleError(ErrorDto error) {
        if (listener != null) {
            listener.onDriversError(error);
        }
    }

}
