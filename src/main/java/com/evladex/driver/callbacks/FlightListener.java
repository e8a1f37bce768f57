/*
 * Receives looked-up flight data or the error from the flight request.
 */
package com.evladex.driver.callbacks;

import com.evladex.driver.api.dto.ErrorDto;
import com.evladex.driver.api.dto.Flight;

public interface FlightListener {
    void onFlightDataReceived(Flight flight);

    void onFlightError(ErrorDto errorDto);
}
