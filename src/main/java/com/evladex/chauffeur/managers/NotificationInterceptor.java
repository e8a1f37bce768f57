/*
 * Intercepts each push that Batch is about to display and hands its payload Bundle to
 * NotificationsManager instead.
 */
package com.evladex.chauffeur.managers;

import android.content.Context;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.batch.android.BatchNotificationInterceptor;
import com.evladex.chauffeur.notifications.NotificationsManager;
import com.evladex.driver.DriverApp;

public class NotificationInterceptor extends BatchNotificationInterceptor {

    @Override
    public NotificationCompat.Builder getPushNotificationCompatBuilder(
            Context context, NotificationCompat.Builder builder,
            Bundle bundle, int notificationId) {

        // Intercept and disable every notification from Batch
        builder.setOngoing(true);
        new NotificationsManager(DriverApp.getInstance()).handlePushFromBatch(bundle);

        // Returning null instead of the builder keeps Batch from showing its own notification for
        // this push.
        return null;
    }
}
