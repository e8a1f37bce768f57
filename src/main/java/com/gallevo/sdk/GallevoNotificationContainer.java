package com.gallevo.sdk;

import android.app.Notification;

/**
 * This class is used to pass a notification and its id to the Gallevo SDK.
 */
public class GallevoNotificationContainer {

  /** The notification id */
  private final int id;

  /** The notification to show */
  private final Notification notification;

  /**
   * Creates a container out of an id and a notification
   *
   * @param id the id of the notification
   * @param notification the notification to show
   */
  public GallevoNotificationContainer(int id, Notification notification) {
    // The id and notification are final and cannot change after construction.
    this.id = id;
    this.notification = notification;
  }

  /**
   * @return Return the notification id
   */
  public int getId() {
    return id;
  }

  /**
   * @return Returns the notification
   */
  public Notification getNotification() {
    return notification;
  }
}
