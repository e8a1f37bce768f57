/*
 * Carries no data; receiving an instance is itself the whole signal.
 */
package com.evladex.chauffeur.model;

public class RefreshOtherDriversMessage {
    public RefreshOtherDriversMessage() {
    }
}
