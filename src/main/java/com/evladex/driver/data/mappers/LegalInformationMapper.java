/*
 * Copies the creation time and full name of legal information between the API DTO and the model in
 * both directions.
 */
package com.evladex.driver.data.mappers;

import com.evladex.driver.api.dto.LegalInformationDto;
import com.evladex.driver.data.models.LegalInformation;

public class LegalInformationMapper extends Mapper<LegalInformationDto, LegalInformation> {

    /**
     * Protected, so callers go through map(), which returns null for a null DTO.
     */
    @Override
    protected LegalInformation to(LegalInformationDto data) {
        return new LegalInformation(data.getCreatedAt(), data.getFullName());
    }

    @Override
    protected LegalInformationDto back(LegalInformation model) {
        return new LegalInformationDto(model.getCreatedAt(), model.getFullName());
    }
}
