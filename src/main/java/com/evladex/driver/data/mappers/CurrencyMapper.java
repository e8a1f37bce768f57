/*
 * Copies a currency's name and symbol between the API DTO and the model in both directions;
 * ReportMapper uses it by default for a report's currency.
 */
package com.evladex.driver.data.mappers;

import com.evladex.driver.api.dto.CurrencyDto;
import com.evladex.driver.data.models.Currency;

public class CurrencyMapper extends Mapper<CurrencyDto, Currency> {

    public CurrencyMapper() {

    }

    @Override
    public Currency to(CurrencyDto data) {
        return new Currency(
                data.getName(),
                data.getSymbol());
    }

    @Override
    public CurrencyDto back(Currency model) {
        return new CurrencyDto(
                model.getName(),
                model.getSymbol());
    }
}
