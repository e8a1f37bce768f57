/*
 * Contract for the driver's activity data: refresh it, or apply a given DriverActivity, and notify
 * registered listeners. It also exposes the assigned request count and agenda items sorted by a
 * key string.
 */
package com.evladex.driver.services;

import com.evladex.driver.api.dto.DriverActivity;
import com.evladex.driver.callbacks.ActivityUpdateListener;
import com.evladex.driver.data.models.AgendaJobItem;

import java.util.List;

public interface IActivityService {
    void update();

    void update(DriverActivity activity);

    void addListener(ActivityUpdateListener listener);

    void removeListener(ActivityUpdateListener listener);

    int getAssignedRequestsCount();

    List<AgendaJobItem> getAgendaJobItems(String sortBy);

    void clear();
}
