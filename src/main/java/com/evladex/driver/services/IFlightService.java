/*
 * Looks up a flight by company, number, code and an arrival date string, and delivers the result
 * to the FlightListener set beforehand.
 */
package com.evladex.driver.services;

import com.evladex.driver.callbacks.FlightListener;

public interface IFlightService {
    void setListener(FlightListener flightListener);

    void getFlight(String saasCompany, String flightNumber, String flightCode, String flightArrivalDate);
}
