/*
 * Wraps a single public reason string, serialized under the key reason.
 */
package com.evladex.driver.api.dto;

import com.google.gson.annotations.SerializedName;

public class ReasonResponseDto {
    public ReasonResponseDto(String reason) {
        this.reason = reason;
    }

    @SerializedName("reason")
    public String reason;

}
