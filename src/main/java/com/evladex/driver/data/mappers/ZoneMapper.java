/*
 * Converts zones, and on the way in parses the raw JSON description according to the zone type
 * before handing it to the description mapper. Circle descriptions are parsed field by field by
 * Gson; GeoJSON descriptions keep their whole JSON as text. The type enum is stored on the model
 * in string form. On the way back the description is not rebuilt and is passed as null.
 */
package com.evladex.driver.data.mappers;

import com.evladex.driver.api.dto.ZoneDescriptionDto;
import com.evladex.driver.api.dto.ZoneDto;
import com.evladex.driver.api.dto.ZoneType;
import com.evladex.driver.data.models.Zone;
import com.evladex.driver.helpers.EnumUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class ZoneMapper extends Mapper<ZoneDto, Zone> {

    private ZoneDescriptionMapper zoneDescriptionMapper;

    public ZoneMapper(ZoneDescriptionMapper zoneDescriptionMapper) {
        this.zoneDescriptionMapper = zoneDescriptionMapper;
    }

    public ZoneMapper() {
        this(new ZoneDescriptionMapper());
    }

    @Override
    protected Zone to(ZoneDto item) {

        // Stays null when the description is missing or the type is neither CIRCLE nor GEO_JSON,
        // and that null is what reaches zoneDescriptionMapper.map.
        ZoneDescriptionDto zoneDescriptionDto = null;
        JsonObject jsonObject = item.getDescription();

        if (jsonObject != null) {
            if (item.getType() == ZoneType.CIRCLE) {
                // Gson fills the DTO's fields, such as radius and center, from the matching JSON
                // keys.
                zoneDescriptionDto = new Gson().fromJson(jsonObject, ZoneDescriptionDto.class);
            } else if (item.getType() == ZoneType.GEO_JSON) {
                // Only geoJson is set, holding the full description object serialized back to
                // text, so radius and center stay unset.
                zoneDescriptionDto = new ZoneDescriptionDto();
                zoneDescriptionDto.setGeoJson(jsonObject.toString());
            }
        }

        return new Zone(item.getId(), item.getName(), item.getDriverCount(), EnumUtils.toString(item.getType()), item.getRank(), item.isCheckedIn(), zoneDescriptionMapper.map(zoneDescriptionDto));
    }

    @Override
    protected ZoneDto back(Zone item) {
        // The model's type is already a string and goes back as is, while the description is
        // always null here.
        return new ZoneDto(item.getId(), item.getName(), item.getDriverCount(), item.getType(), item.getRank(), item.isCheckedIn(), null);
    }
}
