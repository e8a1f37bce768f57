/*
 * Copies a break's id, agenda slot id, start, end and duration between the API DTO and the model
 * in both directions.
 */
package com.evladex.driver.data.mappers;

import com.evladex.driver.api.dto.BreakDto;
import com.evladex.driver.data.models.Break;

public class BreakMapper extends Mapper<BreakDto, Break> {

    public BreakMapper() {

    }

    @Override
    public Break to(BreakDto data) {
        // Duration is copied as given, not recomputed from start and end.
        return new Break(
                data.getId(),
                data.getAgendaSlotId(),
                data.getStart(),
                data.getEnd(),
                data.getDuration());
    }

    @Override
    public BreakDto back(Break model) {
        return new BreakDto(model.getId(),
                model.getAgendaSlotId(),
                model.getStart(),
                model.getEnd(),
                model.getDuration());
    }
}
