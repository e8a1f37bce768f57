/*
 * Receives the refreshed list of surge price zones or the error from fetching them.
 */
package com.evladex.driver.callbacks;

import com.evladex.driver.api.dto.ErrorDto;
import com.evladex.driver.data.models.SurgePriceZone;

import java.util.List;

public interface SurgePriceZoneUpdateListener {
    void onSurgePriceZoneUpdated(List<SurgePriceZone> surgePriceZones);

    void onSurgePriceZoneError(ErrorDto errorDto);
}
