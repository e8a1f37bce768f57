/*
 * Copies an option's id, name and price between the API DTO and the model in both directions.
 */
package com.evladex.driver.data.mappers;

import com.evladex.driver.api.dto.OptionDto;
import com.evladex.driver.data.models.Option;

public class OptionMapper extends Mapper<OptionDto, Option> {

    @Override
    protected Option to(OptionDto data) {
        return new Option(data.getId(), data.getName(), data.getPrice());
    }

    @Override
    protected OptionDto back(Option model) {
        return new OptionDto(model.getId(), model.getName(), model.getPrice());
    }
}
