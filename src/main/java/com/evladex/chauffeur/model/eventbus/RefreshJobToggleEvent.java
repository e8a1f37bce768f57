/*
 * Carries no data; only its type matters to a receiver.
 */
package com.evladex.chauffeur.model.eventbus;

public class RefreshJobToggleEvent {

    public RefreshJobToggleEvent() {

    }
}
