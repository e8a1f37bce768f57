package com.evladex.driver.services;

import com.evladex.driver.callbacks.FlightListener;

/**
 * Flight lookups report through the listener set first.
 */
public interface IFlightService {
    void setListener(FlightListener flightListener);

    void getFlight(String airline, String flightNumber, String departureTime, String arrivalTime);
}
