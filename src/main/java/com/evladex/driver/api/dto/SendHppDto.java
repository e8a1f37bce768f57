/*
 * Request body holding a channel and a phone number. It has no getters, so it is only written out
 * by Gson reading its private fields.
 */
package com.evladex.driver.api.dto;

import com.google.gson.annotations.SerializedName;

public class SendHppDto {
    @SerializedName("channel")
    private String channel;

    @SerializedName("phone_number")
    private String phoneNumber;

    public SendHppDto(String channel, String phoneNumber) {
        this.channel = channel;
        this.phoneNumber = phoneNumber;
    }
}
