/*
 * Copies a time window's start and end unchanged in both directions.
 */
package com.evladex.driver.data.mappers;

import com.evladex.driver.api.dto.TimeWindowDto;
import com.evladex.driver.data.models.TimeWindow;

public class TimeWindowMapper extends Mapper<TimeWindowDto, TimeWindow> {

    /**
     * Passes start before end; swapping the arguments would silently invert the window.
     */
    @Override
    public TimeWindow to(TimeWindowDto object) {
        return new TimeWindow(object.getStart(), object.getEnd());
    }

    @Override
    public TimeWindowDto back(TimeWindow object) {
        return new TimeWindowDto(object.getStart(), object.getEnd());
    }
}
