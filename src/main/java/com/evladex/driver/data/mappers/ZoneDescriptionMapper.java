/*
 * Converts zone descriptions, copying the radius and the GeoJSON text directly. The center point
 * goes through a location mapper that turns a CenterPointDto into an Address and back.
 */
package com.evladex.driver.data.mappers;

import com.evladex.driver.api.dto.CenterPointDto;
import com.evladex.driver.api.dto.ZoneDescriptionDto;
import com.evladex.driver.data.models.Address;
import com.evladex.driver.data.models.ZoneDescription;

public class ZoneDescriptionMapper extends Mapper<ZoneDescriptionDto, ZoneDescription> {

    private Mapper<CenterPointDto, Address> locationMapper;

    /**
     * Any mapper between CenterPointDto and Address can be supplied; the no-arg constructor uses
     * LocationMapper.
     */
    public ZoneDescriptionMapper(Mapper<CenterPointDto, Address> locationMapper) {
        this.locationMapper = locationMapper;
    }

    public ZoneDescriptionMapper() {
        this(new LocationMapper());
    }

    /**
     * The center goes through map rather than to, matching the reverseMap call in back.
     */
    @Override
    protected ZoneDescription to(ZoneDescriptionDto item) {
        return new ZoneDescription(item.getRadius(), locationMapper.map(item.getCenter()), item.getGeoJson());
    }

    @Override
    protected ZoneDescriptionDto back(ZoneDescription item) {
        return new ZoneDescriptionDto(item.getRadius(), locationMapper.reverseMap(item.getCenter()), item.getGeoJson());
    }

}
