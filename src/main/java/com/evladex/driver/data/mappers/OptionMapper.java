package com.evladex.driver.data.mappers;

import com.evladex.driver.api.dto.OptionDto;
import com.evladex.driver.data.models.Option;

/**
 * Copies option id, name and price in both directions.
 */
public class OptionMapper extends Mapper<OptionDto, Option> {

    @Override
    protected Option to(OptionDto data) {
        Option option = new Option(data.getId(), data.getName(), data.getPrice());
        return option;
    }

    @Override
    protected OptionDto back(Option model) {
        OptionDto data = new OptionDto(model.getId(), model.getName(), model.getPrice());
        return data;
    }
}
