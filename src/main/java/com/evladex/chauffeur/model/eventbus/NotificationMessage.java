/*
 * Keeps its NotificationModel in a public final field, so the reference cannot be reassigned after
 * construction.
 */
package com.evladex.chauffeur.model.eventbus;

import com.evladex.chauffeur.model.NotificationModel;

/**
 * This message will wrap a NotificationModel
 */
public class NotificationMessage {

    public final NotificationModel notification;

    public NotificationMessage(NotificationModel notification) {

        this.notification = notification;
    }
}
