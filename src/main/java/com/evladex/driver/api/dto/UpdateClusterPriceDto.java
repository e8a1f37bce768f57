/*
 * Write-only request body sending one int under cluster_price; it has no getter.
 */
package com.evladex.driver.api.dto;

import com.google.gson.annotations.SerializedName;

public class UpdateClusterPriceDto {
    @SerializedName("cluster_price")
    private int clusterPrice;

    public UpdateClusterPriceDto(int clusterPrice) {
        this.clusterPrice = clusterPrice;
    }
}
