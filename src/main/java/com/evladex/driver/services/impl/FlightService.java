/*
 * Looks up one flight through the driver API asynchronously and reports the result to a single
 * FlightListener. Successes go to onFlightDataReceived, and both server errors and network
 * failures go to onFlightError, with a null error for network failures. The listener is read only
 * when the response arrives, so without one the result is dropped.
 */
package com.evladex.driver.services.impl;

import com.evladex.driver.api.DriverApi;
import com.evladex.driver.api.dto.ErrorDto;
import com.evladex.driver.api.dto.Flight;
import com.evladex.driver.callbacks.FlightListener;
import com.evladex.driver.callbacks.YusoCallback;
import com.evladex.driver.services.IFlightService;
import com.evladex.driver.services.IPreferenceService;

public class FlightService implements IFlightService {

    private FlightListener listener;

    private final DriverApi driverApi;

    public FlightService(IPreferenceService preferenceService, DriverApi driverApi) {
        this.driverApi = driverApi;
    }

    @Override
    public void setListener(FlightListener listener) {
        this.listener = listener;
    }

    @Override
    public void getFlight(String saasCompany, String flightNumber, String flightCode, String flightArrivalDate) {
        driverApi.getFlight(saasCompany, flightNumber, flightCode, flightArrivalDate).enqueue(new YusoCallback<Flight>() {
            @Override
            public void onSuccess(Flight body) {
                if (listener != null) {
                    listener.onFlightDataReceived(body);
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

    /**
     * Both failure paths go through here, so the null-listener check lives in one place.
     */
    private void handleError(ErrorDto error) {
        if (listener != null) {
            listener.onFlightError(error);
        }
    }

}
