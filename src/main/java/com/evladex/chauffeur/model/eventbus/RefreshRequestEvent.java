/*
 * Carries a flag and a request id; the no-argument constructor leaves them false and null.
 */
package com.evladex.chauffeur.model.eventbus;

public class RefreshRequestEvent {
    public RefreshRequestEvent(boolean shouldGoToMap, Long requestId) {
        this.shouldGoToMap = shouldGoToMap;
        this.requestId = requestId;
    }

    public RefreshRequestEvent() {
    }

    public boolean shouldGoToMap;
    public Long requestId;

}
