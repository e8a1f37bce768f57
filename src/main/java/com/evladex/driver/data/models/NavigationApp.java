/*
 * Enumerates navigation apps, each holding the string resource id of its on-screen label.
 */
package com.evladex.driver.data.models;

import com.evladex.chauffeur.R;
import com.evladex.driver.helpers.EnumUtils;

public enum NavigationApp {
  WAZE(R.string.label_waze_application),
  GOOGLE_MAPS(R.string.label_google_maps_application);
  private final int navigationAppResId;

  public int getNavigationAppResId() {
    return navigationAppResId;
  }

  NavigationApp(int navigationAppResId) {
    this.navigationAppResId = navigationAppResId;
  }

  /**
   * Turns stored text back into a constant by delegating to EnumUtils.toEnum with this enum's
   * class.
   */
  public static NavigationApp parse(String enumValue) {
    return EnumUtils.toEnum(NavigationApp.class, enumValue);
  }
}
