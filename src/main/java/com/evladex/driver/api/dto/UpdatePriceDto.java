/*
 * Write-only body sending a single int under the key price.
 */
package com.evladex.driver.api.dto;

import com.google.gson.annotations.SerializedName;

public class UpdatePriceDto {
    @SerializedName("price")
    private int price;

    public UpdatePriceDto(int price) {
        this.price = price;
    }
}
