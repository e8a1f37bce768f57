/*
 * Root of the response types: result tells success from failure, and httpCode keeps the status.
 */
package com.evladex.chauffeur.network.responses;

public abstract class WebApiResponse {
    public boolean result;
    public int httpCode;

    public WebApiResponse(boolean success, int code) {
        result = success;
        httpCode = code;
    }
}
