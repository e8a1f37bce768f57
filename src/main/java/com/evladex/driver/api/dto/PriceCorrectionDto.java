/*
 * Wraps one coefficient read from asap_coefficient. It is a boxed Double, so it stays null when
 * the key is absent instead of reading as zero.
 */
package com.evladex.driver.api.dto;

import com.google.gson.annotations.SerializedName;

public class PriceCorrectionDto {
    @SerializedName("asap_coefficient")
    private Double asapCoefficient;

    public void setAsapCoefficient(Double asapCoefficient) {
        this.asapCoefficient = asapCoefficient;
    }

    public PriceCorrectionDto(Double asapCoefficient) {
        this.asapCoefficient = asapCoefficient;
    }

    public PriceCorrectionDto() {
    }

    public Double getAsapCoefficient() {
        return asapCoefficient;
    }
}
