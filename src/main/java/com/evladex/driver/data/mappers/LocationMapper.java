/*
 * Converts a center point into an Address holding only latitude and longitude, with name,
 * complement and zip code left null; back() keeps only the coordinates.
 */
package com.evladex.driver.data.mappers;

import com.evladex.driver.api.dto.CenterPointDto;
import com.evladex.driver.data.models.Address;

public class LocationMapper extends Mapper<CenterPointDto, Address> {

    @Override
    protected Address to(CenterPointDto data) {
        return new Address(null, null, null, data.getLatitude(), data.getLongitude());
    }

    @Override
    protected CenterPointDto back(Address model) {
        return new CenterPointDto(model.getLatitude(), model.getLongitude());
    }
}
