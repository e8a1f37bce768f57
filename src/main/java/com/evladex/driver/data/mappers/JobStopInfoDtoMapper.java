/*
 * Converts an Address to a JobStopInfoDto carrying only its name and coordinates, with the first
 * and last constructor arguments fixed at 0.
 */
package com.evladex.driver.data.mappers;

import com.evladex.driver.api.dto.JobStopInfoDto;
import com.evladex.driver.data.models.Address;

public class JobStopInfoDtoMapper extends Mapper<Address, JobStopInfoDto> {

    @Override
    public JobStopInfoDto to(Address model) {
        return new JobStopInfoDto(0, model.getName(), model.getLatitude(), model.getLongitude(), 0);
    }

    @Override
    public Address back(JobStopInfoDto data) {
        // Complement and zip code are not carried, so they come back null.
        return new Address(data.getName(),
                null,
                null,
                data.getLat(),
                data.getLon());
    }
}
