/*
 * Wraps the single ASAP coefficient of a price correction, copying it between the API DTO and the
 * model; the model exposes it as getAsaoCoefficient.
 */
package com.evladex.driver.data.mappers;

import com.evladex.driver.api.dto.PriceCorrectionDto;
import com.evladex.driver.data.models.PriceCorrection;

public class PriceCorrectionMapper extends Mapper<PriceCorrectionDto, PriceCorrection> {

    @Override
    protected PriceCorrection to(PriceCorrectionDto data) {
        return new PriceCorrection(data.getAsapCoefficient());
    }

    @Override
    protected PriceCorrectionDto back(PriceCorrection model) {
        return new PriceCorrectionDto(model.getAsaoCoefficient());
    }
}
