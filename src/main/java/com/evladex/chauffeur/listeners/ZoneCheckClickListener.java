/*
 * Zone callbacks for checking in to and checking out of a given Zone.
 */
package com.evladex.chauffeur.listeners;

import com.evladex.driver.data.models.Zone;

public interface ZoneCheckClickListener {
    void checkIn(Zone zone);
    void checkOut(Zone zone);
}
