/*
 * Carries no data; the type alone is the message.
 */
package com.evladex.chauffeur.model.eventbus;

public class GeofenceDeleteAllMessage {

    public GeofenceDeleteAllMessage() {

    }

}
