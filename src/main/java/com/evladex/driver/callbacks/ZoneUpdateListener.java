/*
 * Receives one or many updated zones, check-in and check-out events for a zone, and zone errors.
 */
package com.evladex.driver.callbacks;

import com.evladex.driver.api.dto.ErrorDto;
import com.evladex.driver.data.models.Zone;

import java.util.List;

public interface ZoneUpdateListener {
    void onZoneUpdated(Zone zone);

    void onZoneUpdated(List<Zone> zones);

    void onCheckIn(Zone zone);

    void onCheckOut(Zone zone);

    void onZoneError(ErrorDto errorDto);
}
