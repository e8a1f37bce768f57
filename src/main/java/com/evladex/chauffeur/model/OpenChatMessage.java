/*
 * Pairs a flag to open the chat with an optional ride id to return to.
 */
package com.evladex.chauffeur.model;

public class OpenChatMessage {
    public boolean openChat;
    public Integer backToRideId;

    /**
     * Shortcut that leaves backToRideId null.
     */
    public OpenChatMessage(boolean openChat) {
        this(openChat, null);
    }

    public OpenChatMessage(boolean openChat, Integer backToRideId) {
        this.openChat = openChat;
        this.backToRideId = backToRideId;
    }
}
