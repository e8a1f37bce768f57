/*
 * Request body naming a channel and a phone number; the number is serialized under the
 * phone_number key.
 */
package com.evladex.chauffeur.model;

import com.google.gson.annotations.SerializedName;

public class SendHppRequestModel {

    private String channel;

    @SerializedName("phone_number")
    private String phoneNumber;

    public SendHppRequestModel(String channel, String phoneNumber){
        this.channel = channel;
        this.phoneNumber = phoneNumber;
    }

}
