/*
 * Request outcome callbacks with untyped payloads; success can carry extra objects as varargs.
 */
package com.evladex.chauffeur.listeners;

public interface RequestResponseListener {
    void onResponseSuccessfull(Object response, Object... additionalObjects);
    void onResponseFailed(Object response);
}
