package com.gallevo.sdk.utilities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import com.gallevo.sdk.trip.LocationStatusTracker;

public final class AndroidCompat {

  public static boolean isSdkAtLeast23() {
    return Build.VERSION.SDK_INT >= 23;
  }

  public static boolean isSdkAtLeast26() {
    return Build.VERSION.SDK_INT >= 26;
  }

  public static boolean isSdkAtLeast15() {
    return Build.VERSION.SDK_INT >= 15;
  }

  public static boolean isSdkAtLeast16() {
    return Build.VERSION.SDK_INT >= 16;
  }

  public static boolean isSdkAtLeast17() {
    return Build.VERSION.SDK_INT >= 17;
  }

  public static boolean isSdkAtLeast19() {
    return Build.VERSION.SDK_INT >= 19;
  }

  /** Starts a service as a foreground service if supported by the OS. */
  public static void startForegroundService(Context context, Intent intent) {
    // The manifest flag lets an app opt out of foreground start, falling back to a plain
    // startService.
    if (isForegroundEnabled(context)) {
      // Let compat lib decide between startForegroundService and startService.
      ContextCompat.startForegroundService(context, intent);
    } else {
      context.startService(intent);
    }
  }

  /**
   * Cached after the first read; null means the metadata has not been read yet.
   */
  private static Boolean foregroundDisabled = null;

  /** Returns whether foreground service was not disabled through the metadata flag. */
  public static boolean isForegroundEnabled(Context context) {
    if (foregroundDisabled == null) {
      try {
        ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(
            context.getPackageName(),
            PackageManager.GET_META_DATA);
        // A missing metadata bundle or a missing key both count as not disabled.
        foregroundDisabled = applicationInfo.metaData != null && applicationInfo.metaData.getBoolean(
            "com.gallevo.sdk.disable_foreground",
            false);
      } catch (PackageManager.NameNotFoundException e) {
        // Should not happen.
        foregroundDisabled = false;
      }
    }
    // Unsynchronized lazy init; concurrent first calls may each read the metadata, but they store
    // the same result.
    return !foregroundDisabled;
  }

  /**
   * Returns true if the permission checks out, which means either that the SDK is running
   * pre-Android Marshmallow, that it is fine location and LocationStatusTracker reports it as
   * granted, or that it has been granted at Android-runtime.
   *
   * @param context android context
   * @param permission the android permission being requested
   * @return true if the given permission is granted / exists
   */
  public static boolean checkPermission(Context context, String permission) {
    // Below API 23 permissions are granted at install time, so no runtime check applies.
    final boolean isPreMarshmallow = Build.VERSION.SDK_INT < 23;
    // A granted status from LocationStatusTracker stands for the fine location permission only.
    if (isPreMarshmallow || (LocationStatusTracker.isGranted()
        && "android.permission.ACCESS_FINE_LOCATION".equals(permission))) {
      return true;
    }
    return PermissionChecker.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
  }

  /**
   * Returns a version string that helps identify the device.
   */
  public static final String versionString = "" + Build.VERSION.SDK_INT + (
      "REL".equals(Build.VERSION.CODENAME) ? "" : " " + Build.VERSION.CODENAME + (
          Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? "."
              + Build.VERSION.PREVIEW_SDK_INT : ""));
}
