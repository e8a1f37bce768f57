/*
 * Request body whose message travels under the JSON key text, not message.
 */
package com.evladex.chauffeur.model;

import com.google.gson.annotations.SerializedName;

public class SendMessageRequestModel {

    @SerializedName("text")
    private String message;

    public SendMessageRequestModel(String message){
        this.message = message;
    }

}
