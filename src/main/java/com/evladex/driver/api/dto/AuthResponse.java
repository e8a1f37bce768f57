package com.evladex.driver.api.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the auth endpoint: whether it succeeded, the short-lived JWT that authorizes the API
 * calls and the long-lived user token that renews it.
 */
public class AuthResponse {
    /**
     * A response without this key reads as false, the same as a failed login.
     */
    @SerializedName("success")
    private boolean success;

    @SerializedName("jwt")
    private String jwt;

    @SerializedName("user_token")
    private String userToken;

    /**
     * Gson does not call this constructor, because it sets the fields itself.
     */
    public AuthResponse(boolean success, String jwt, String userToken) {
        this.success = success;
        this.jwt = jwt;
        this.userToken = userToken;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getJwt() {
        return jwt;
    }

    public String getUserToken() {
        return userToken;
    }
}
