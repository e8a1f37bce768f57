/*
 * Links one zone id with its shape and the price correction applied to it.
 */
package com.evladex.driver.api.dto;

import com.google.gson.annotations.SerializedName;

public class SurgePriceZoneDto {
    @SerializedName("id")
    private long id;

    @SerializedName("shape")
    private ShapeDto shape;

    /**
     * May be null when price_correction is absent. The coefficient inside it may itself be null,
     * so both levels need a check before use.
     */
    @SerializedName("price_correction")
    private PriceCorrectionDto priceCorrection;

    public void setId(long id) {
        this.id = id;
    }

    public void setPriceCorrection(PriceCorrectionDto priceCorrection) {
        this.priceCorrection = priceCorrection;
    }

    public void setShape(ShapeDto shape) {
        this.shape = shape;
    }

    public SurgePriceZoneDto(long id, ShapeDto shape, PriceCorrectionDto priceCorrection) {
        this.id = id;
        this.shape = shape;
        this.priceCorrection = priceCorrection;
    }

    /**
     * No-argument constructor for Gson; fields then come only from the JSON keys present.
     */
    public SurgePriceZoneDto() {
    }

    public long getId() {
        return id;
    }

    public ShapeDto getShape() {
        return shape;
    }

    public PriceCorrectionDto getPriceCorrection() {
        return priceCorrection;
    }
}
