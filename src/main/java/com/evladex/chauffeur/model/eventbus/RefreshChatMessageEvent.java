/*
 * Carries an openChat flag, which is false when the no-argument constructor is used.
 */
package com.evladex.chauffeur.model.eventbus;

public class RefreshChatMessageEvent {

    public RefreshChatMessageEvent() {
    }

    public RefreshChatMessageEvent(boolean openChat) {
        this.openChat = openChat;
    }

    boolean openChat;
}
