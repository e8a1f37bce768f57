/*
 * Pairs a status string with an optional ReasonResponseDto under infos; both fields are public and
 * set through the constructor or directly.
 */
package com.evladex.driver.api.dto;

import com.google.gson.annotations.SerializedName;

public class PollStatusResponseDto {

    public PollStatusResponseDto(String status, ReasonResponseDto infos) {
        this.status = status;
        this.infos = infos;
    }

    @SerializedName("status")
    public String status;

    @SerializedName("infos")
    public ReasonResponseDto infos;

}
