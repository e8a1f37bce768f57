/*
 * Copies statistics between the DTO and the model by passing the same six getters to each
 * constructor in the same order.
 */
package com.evladex.driver.data.mappers;

import com.evladex.driver.api.dto.StatisticsDto;
import com.evladex.driver.data.models.Statistics;

public class StatisticsMapper extends Mapper<StatisticsDto, Statistics> {


    /**
     * The arguments are positional, so both constructors must keep the order start, end,
     * acceptance rate, connection time, average note, revenue.
     */
    @Override
    public Statistics to(StatisticsDto item) {
        return new Statistics(item.getStart(),item.getEnd(),item.getAcceptance_rate(),item.getConnection_time(),item.getAverage_note(),item.getRevenue());
    }

    @Override
    public StatisticsDto back(Statistics item) {
        return new StatisticsDto(item.getStart(),item.getEnd(),item.getAcceptance_rate(),item.getConnection_time(),item.getAverage_note(),item.getRevenue());
    }


}
