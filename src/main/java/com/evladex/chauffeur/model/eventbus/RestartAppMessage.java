/*
 * Carries no data; receiving this type is the whole signal.
 */
package com.evladex.chauffeur.model.eventbus;

public class RestartAppMessage {

    public RestartAppMessage() {
    }

}
