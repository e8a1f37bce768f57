package com.gallevo.sdk;

import android.content.Context;

/**
 * Implementations supply the notifications the SDK shows, one for a confirmed drive and one for a
 * possible drive, each paired with its own id.
 */
public interface GallevoNotificationProvider {

  /**
   * Provides the notification to be shown while the user is driving.
   *
   * @param context an Android {@link Context}
   * @return an object containing a notification id along with the notification to be
   *     displayed
   */
  GallevoNotificationContainer getInDriveNotificationContainer(Context context);

  /**
   * Provides the notification to be shown while the user may or may not be driving.
   *
   * @param context an Android {@link Context}
   * @return an object containing a notification id along with the notification to be
   *     displayed
   */
  GallevoNotificationContainer getMaybeInDriveNotificationContainer(Context context);
}
