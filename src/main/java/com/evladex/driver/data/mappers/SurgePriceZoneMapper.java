/*
 * Converts surge price zones, keeping the id and delegating the shape and price correction to the
 * two mappers passed in or built by default.
 */
package com.evladex.driver.data.mappers;

import com.evladex.driver.api.dto.SurgePriceZoneDto;
import com.evladex.driver.data.models.SurgePriceZone;

public class SurgePriceZoneMapper extends Mapper<SurgePriceZoneDto, SurgePriceZone> {

    private PriceCorrectionMapper priceCorrectionMapper;

    private ShapeMapper shapeMapper;

    public SurgePriceZoneMapper(PriceCorrectionMapper priceCorrectionMapper,
                                ShapeMapper shapeMapper) {
        this.priceCorrectionMapper = priceCorrectionMapper;
        this.shapeMapper = shapeMapper;
    }

    public SurgePriceZoneMapper() {
        this(new PriceCorrectionMapper(), new ShapeMapper());
    }

    /**
     * Calls the child mappers' to and back directly rather than map and reverseMap. Because
     * ShapeMapper.back drops coordinates, a zone converted back carries only its shape type.
     */
    @Override
    protected SurgePriceZone to(SurgePriceZoneDto item) {
        return new SurgePriceZone(item.getId(), shapeMapper.to(item.getShape()), priceCorrectionMapper.to(item.getPriceCorrection()));
    }

    @Override
    protected SurgePriceZoneDto back(SurgePriceZone item) {
        return new SurgePriceZoneDto(item.getId(), shapeMapper.back(item.getShape()), priceCorrectionMapper.back(item.getPriceCorrection()));
    }
}
