/*
 * Converts reports between the API DTO and the model, copying the day, week and month values and
 * passing the currency through a currency mapper.
 */
package com.evladex.driver.data.mappers;

import com.evladex.driver.api.dto.CurrencyDto;
import com.evladex.driver.api.dto.ReportDto;
import com.evladex.driver.data.models.Currency;
import com.evladex.driver.data.models.Report;

public class ReportMapper extends Mapper<ReportDto, Report> {

    private Mapper<CurrencyDto, Currency> currencyMapper;

    public ReportMapper(Mapper<CurrencyDto, Currency> currencyMapper) {
        this.currencyMapper = currencyMapper;
    }

    /**
     * Defaults to CurrencyMapper.
     */
    public ReportMapper() {
       this(new CurrencyMapper());
    }

    @Override
    public Report to(ReportDto data) {
        // map() returns null for a missing currency, so such a report is still built, with a null
        // currency.
        return new Report(data.getDay(), data.getWeek(), data.getMonth(),
                currencyMapper.map(data.getCurrency()));
    }

    @Override
    public ReportDto back(Report model) {
        return new ReportDto(model.getDay(),
                model.getWeek(),
                model.getMonth(),
                currencyMapper.reverseMap(model.getCurrency())
                );
    }

}
