package com.evladex.driver.api.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Body asking for a password reset mail to be sent to an address.
 */
public class ResetPasswordBody {
    @SerializedName("email")
    private String email;

    /**
     * The address is posted as given, with no check here.
     */
    public ResetPasswordBody(String email) {
        this.email = email;
    }
}
