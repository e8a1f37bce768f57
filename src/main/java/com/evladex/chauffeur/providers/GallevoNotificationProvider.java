/*
 * Answers the Gallevo SDK's requests for its maybe-in-drive and in-drive notifications with the
 * app's driver-status notification, both under FOREGROUND_MODE_NOTIFICATION_ID. The maybe-in-drive
 * version is requested silent; the in-drive one does not ask for silence.
 */
package com.evladex.chauffeur.providers;

import android.content.Context;
import android.util.Log;

import com.gallevo.sdk.GallevoNotificationContainer;

/**
 * Gives Gallevo the app's own status notification so drive detection shares the foreground
 * notification instead of posting a separate one.
 */
public class GallevoNotificationProvider implements com.gallevo.sdk.GallevoNotificationProvider {

    private static final String TAG = GallevoNotificationProvider.class.getSimpleName();

    @Override
    public GallevoNotificationContainer getMaybeInDriveNotificationContainer(Context context) {
        Log.d(TAG, "getMaybeInDriveNotificationContainer");
        // Reusing that id means the SDK's notification replaces the app's own foreground one
        // rather than adding a second.
        return new GallevoNotificationContainer(NotificationUtility.FOREGROUND_MODE_NOTIFICATION_ID, NotificationUtility.getForegroundNotification(context, true));
    }

    @Override
    public GallevoNotificationContainer getInDriveNotificationContainer(Context context) {
        Log.d(TAG, "getInDriveNotificationContainer");
        return new GallevoNotificationContainer(NotificationUtility.FOREGROUND_MODE_NOTIFICATION_ID, NotificationUtility.getForegroundNotification(context));
    }

}
