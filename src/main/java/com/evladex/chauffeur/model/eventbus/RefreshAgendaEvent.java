/*
 * Carries no data; a receiver acts on the type alone.
 */
package com.evladex.chauffeur.model.eventbus;

public class RefreshAgendaEvent {

    public RefreshAgendaEvent() {

    }
}
