/*
 * Receives refreshed Statistics or the error from the statistics request.
 */
package com.evladex.driver.callbacks;

import com.evladex.driver.api.dto.ErrorDto;
import com.evladex.driver.data.models.Statistics;

public interface StatisticsUpdateListener {
    void onStatisticsUpdated(Statistics statistics);

    void onStatisticsError(ErrorDto errorDto);
}
