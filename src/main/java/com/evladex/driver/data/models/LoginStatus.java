package com.evladex.driver.data.models;

/**
 * Session state read from the stored tokens.
 */
public enum LoginStatus {
    LOGGED_IN,
    /**
     * Tokens are stored, but the JWT must be renewed before calls.
     */
    RENEW_JWT,
    DISCONNECTED
}
