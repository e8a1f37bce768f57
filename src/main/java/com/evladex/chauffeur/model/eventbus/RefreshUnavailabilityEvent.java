/*
 * Carries no data; the event type is the whole message.
 */
package com.evladex.chauffeur.model.eventbus;

public class RefreshUnavailabilityEvent {

    public RefreshUnavailabilityEvent() {

    }
}
