/*
 * Runs the service that puts the SDK in the foreground during drives. onStartCommand maps the
 * "calledFrom" extra to an action. promoteToForeground builds the notification from a
 * GallevoNotificationProvider whose class, named in the "notificationProviderClassName" extra, is
 * loaded by reflection, and then calls startForeground. The static inForeground flag tracks
 * foreground state across instances and is cleared on stop and in onDestroy. Each command with an
 * intent waits on GallevoImpl.serviceCommandLock before returning.
 */
package com.gallevo.sdk.services;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.gallevo.sdk.GallevoNotificationContainer;
import com.gallevo.sdk.GallevoNotificationProvider;
import com.gallevo.sdk.handler.GallevoImpl;
import com.gallevo.sdk.trip.WakeupAlarmScheduler;
import com.gallevo.sdk.utilities.AndroidCompat;
import com.gallevo.sdk.utilities.Logger;
import com.gallevo.sdk.utilities.ReflectionUtils;

public class TripService extends Service {

  static final class NotificationType {
    public static final int MAYBE_IN_DRIVE = 1;
    public static final int IN_DRIVE = 2;
  }

  private int foregroundType;

  /**
   * Static, so it outlives a single instance and is shared by all of them.
   */
  private static boolean inForeground;

  public static boolean isTripServiceInForeground() {
    return inForeground;
  }

  public static final int START_FOREGROUND = 1;
  public static final int START_MANUAL_DRIVE = 2;
  public static final int STOP_FOREGROUND = 3;
  public static final int MAYBE_START_AUTO_DRIVE = 4;

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // A null intent, as when the system restarts this sticky service, skips both the command and
    // the lock wait.
    if (intent == null) {
      return START_STICKY;
    }
    int source = intent.getIntExtra("calledFrom", -1);
    String notificationClassName = intent.getStringExtra("notificationProviderClassName");
    // Unknown source values, including -1 when the extra is absent, do nothing but the lock wait
    // below.
    switch (source) {
      case START_FOREGROUND:
        startTripForeground(notificationClassName);
        break;
      // A manual drive is handled the same way as START_FOREGROUND, with the in-drive
      // notification.
      case START_MANUAL_DRIVE:
        startTripForeground(notificationClassName);
        break;
      case STOP_FOREGROUND:
        // On API 26+ enter the foreground before stopping if not already there.
        if (AndroidCompat.isSdkAtLeast26()) {
          if (!inForeground) {
            startTripForeground(notificationClassName);
          }
        }
        // The flag is cleared before stopSelf(startId), which stops the service only if no later
        // start request has arrived.
        inForeground = false;
        WakeupAlarmScheduler.getInstance().cancelWakeup(TripService.this);
        Logger.debug("Stopping trip service");
        stopSelf(startId);
        break;
      case MAYBE_START_AUTO_DRIVE:
        // The provider is asked for the maybe-in-drive notification only on API 26 and above;
        // below that, no foreground is entered.
        promoteToForeground(
            TripService.NotificationType.MAYBE_IN_DRIVE,
            notificationClassName);
        break;
    }
    // Waits until any current holder of the lock releases it.
    synchronized (GallevoImpl.serviceCommandLock) {
      return START_STICKY;
    }
  }

  private void startTripForeground(String notificationClassName) {
    promoteToForeground(
        TripService.NotificationType.IN_DRIVE,
        notificationClassName);
  }

  private void promoteToForeground(int notificationType, String notificationClassName) {
    // Do nothing if already in foreground or if the foreground is disabled.
    if (inForeground || !AndroidCompat.isForegroundEnabled(this)) {
      return;
    }

    GallevoNotificationContainer notificationContainer = createNotificationContainer(this,
        notificationType, notificationClassName);
    // A null container, from a missing provider or a provider returning null, leaves inForeground
    // false, so a later command can try again.
    if (notificationContainer != null) {
      int id = notificationContainer.getId();
      Notification notification = notificationContainer.getNotification();

      if (inForeground && notificationType == foregroundType) {
        Logger.debug("Already in foreground. Ignoring startForeground call");
      } else {
        inForeground = true;
        foregroundType = notificationType;

        Logger.debug("Making foreground service");
        startForeground(id, notification);
      }
    }
  }

  private GallevoNotificationContainer createNotificationContainer(
      Context context, int type, String notificationClassName) {
    String methodCalled = null;
    GallevoNotificationProvider notificationProvider = null;
    // Type 0 matches neither notification type and returns null before any class is loaded.
    if (type == 0) {
      return null;
    }
    // A missing class name or a class that cannot be found leads to the error log and null below;
    // a loaded class that is not a GallevoNotificationProvider throws ClassCastException here.
    if (notificationClassName != null) {
      try {
        Class<?> notificationProviderClass = getClass().getClassLoader().loadClass(
            notificationClassName);
        notificationProvider = (GallevoNotificationProvider) ReflectionUtils.newInstanceOf(
            notificationProviderClass);
      } catch (ClassNotFoundException ignore) {
      }
    }
    if (notificationProvider == null) {
      Logger.error("Unable to instantiate GallevoNotificationProvider class");
      return null;
    }
    GallevoNotificationContainer notificationContainer = null;
    switch (type) {
      case TripService.NotificationType.IN_DRIVE:
        methodCalled = "getInDriveNotificationContainer";
        notificationContainer = notificationProvider.getInDriveNotificationContainer(context);
        break;
      case TripService.NotificationType.MAYBE_IN_DRIVE:
        // Below API 26 methodCalled stays null, so the null container is returned without the
        // error log.
        if (AndroidCompat.isSdkAtLeast26()) {
          methodCalled = "getMaybeInDriveNotificationContainer";
          notificationContainer = notificationProvider.getMaybeInDriveNotificationContainer(context);
        }
        break;
    }
    if (methodCalled != null && notificationContainer == null) {
      Logger.error("Sdk cannot move into foreground. " +
              "GallevoNotificationProvider.%s call returns null.", methodCalled);
    }
    return notificationContainer;
  }

  @Override
  public void onDestroy() {
    // Resets the static flag so the next instance starts as not in the foreground.
    inForeground = false;
    Logger.debug("Trip Service destroyed.");
    super.onDestroy();
  }

  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
