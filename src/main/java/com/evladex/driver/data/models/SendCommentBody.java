package com.evladex.driver.data.models;

import com.google.gson.annotations.SerializedName;

/**
 * JSON body of a message sent to a request's office.
 */
public class SendCommentBody {
    /**
     * Gson writes this field under the key "text", not "message".
     */
    @SerializedName("text")
    private String message;

    public SendCommentBody(String message) {
        this.message = message;
    }
}
