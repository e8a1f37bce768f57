/*
 * Refreshes zones and checks the driver into or out of a given Zone, with results going to the
 * ZoneUpdateListener set first.
 */
package com.evladex.driver.services;

import com.evladex.driver.callbacks.ZoneUpdateListener;
import com.evladex.driver.data.models.Zone;

public interface IZoneService {

    void setListener(ZoneUpdateListener zoneUpdateListener);

    void update();

    void checkIn(Zone zoneToCheckInto);

    void checkOut(Zone zoneToCheckOut);

}
