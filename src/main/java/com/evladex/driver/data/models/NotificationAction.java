/*
 * Enumerates notification actions; the only constant's query name matches its Gson serialized
 * name, so JSON and query text use one spelling, and parse converts text back.
 */
package com.evladex.driver.data.models;

import com.evladex.driver.helpers.EnumUtils;
import com.google.gson.annotations.SerializedName;

public enum NotificationAction {
  @SerializedName("refresh_activity")
  REFRESH_ACTIVITY("refresh_activity");

  private final String queryName;

  public String getQueryName() {
    return queryName;
  }

  NotificationAction(String queryName) {
    this.queryName = queryName;
  }

  public static NotificationAction parse(String enumValue) {
    return EnumUtils.toEnum(NotificationAction.class, enumValue);
  }
}
