package com.batch.android;

import android.content.Context;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

/**
 * Stand-in for the Batch push SDK's notification interceptor (the SDK is not served here): the
 * hook a subclass overrides to change or drop the notification of a push. The stand-in receives
 * no pushes, so nothing calls it.
 */
public abstract class BatchNotificationInterceptor {

    /**
     * Returns the builder to show for a push; null shows nothing. By default the given builder.
     */
    public NotificationCompat.Builder getPushNotificationCompatBuilder(Context context,
            NotificationCompat.Builder defaultBuilder, Bundle pushIntentExtras, int notificationId) {
        return defaultBuilder;
    }
}
