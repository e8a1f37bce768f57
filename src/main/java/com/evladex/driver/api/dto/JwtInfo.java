/*
 * Receives the decoded claims of a JSON web token. Its fields are package-private with getters
 * only, so values come from Gson or from code in this package.
 */
package com.evladex.driver.api.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Information about jsonwebtoken
 */
public class JwtInfo {

    /**
     * Keys exp, iat and sub match the registered JWT claim names; driverId comes from the key id.
     */
    @SerializedName("exp")
    long expiration;

    @SerializedName("iat")
    long issuedAt;

    @SerializedName("id")
    long driverId;

    @SerializedName("sub")
    String sub;

    @SerializedName("scope")
    String scope;

    @SerializedName("jwt_validity_token")
    String validityToken;


    public long getExpiration() {
        return expiration;
    }

    public long getIssuedAt() {
        return issuedAt;
    }

    public long getDriverId() {
        return driverId;
    }

    public String getValidityToken() {
        return validityToken;
    }

    public String getScope() {
        return scope;
    }

    public String getSub() {
        return sub;
    }
}
