/*
 * Copies a vehicle type's id, designation and maximum stop count unchanged in both directions.
 */
package com.evladex.driver.data.mappers;

import com.evladex.driver.api.dto.VehicleTypeDto;
import com.evladex.driver.data.models.VehicleType;

public class VehicleTypeMapper extends Mapper<VehicleTypeDto, VehicleType> {

    /**
     * All three values are passed positionally to the constructor, so their order must match the
     * model's constructor.
     */
    @Override
    public VehicleType to(VehicleTypeDto item) {
        return new VehicleType(item.getId(), item.getDesignation(), item.getMaxStops());
    }

    @Override
    public VehicleTypeDto back(VehicleType item) {
        return new VehicleTypeDto(item.getId(), item.getDesignation(), item.getMaxStops());
    }
}
