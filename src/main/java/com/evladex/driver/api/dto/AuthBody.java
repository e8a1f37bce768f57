/*
 * Gson serializes this into a JSON body with the keys email and password, and the class has no
 * getters.
 */
package com.evladex.driver.api.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Credentials posted to the auth endpoint.
 */
public class AuthBody {
    @SerializedName("email")
    private String email;

    @SerializedName("password")
    private String password;

    public AuthBody(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
