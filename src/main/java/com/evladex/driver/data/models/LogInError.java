package com.evladex.driver.data.models;

/**
 * Why a login failed: refused credentials or anything else.
 */
public enum LogInError {
    UNAUTHORIZED,
    UNKNOWN
}
