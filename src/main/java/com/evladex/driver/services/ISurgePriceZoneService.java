/*
 * Refreshes surge price zones and reports them to the single SurgePriceZoneUpdateListener set
 * first.
 */
package com.evladex.driver.services;

import com.evladex.driver.callbacks.SurgePriceZoneUpdateListener;

public interface ISurgePriceZoneService {
    void setListener(SurgePriceZoneUpdateListener rankZoneUpdateListener);

    void update();
}
