/*
 * Handler that receives a WebApiResponse through one method.
 */
package com.evladex.chauffeur.listeners;

import com.evladex.chauffeur.network.responses.WebApiResponse;

public interface WebApiResponseHandler {
    void handle(WebApiResponse webApiResponse);
}
