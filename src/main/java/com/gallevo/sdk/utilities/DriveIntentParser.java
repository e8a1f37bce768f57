/*
 * Tells the SDK's drive broadcasts apart by their action string and copies the trip an intent
 * carries into the app-facing drive info objects. Each check compares a fixed action constant with
 * intent.getAction(), so an intent with no action gives false rather than an exception. However,
 * the intent itself must not be null. A caller first picks the kind of broadcast with one of the
 * checks, then reads the trip with the matching parse method. Both parse methods copy the same six
 * fields, so the estimated and the analysed info for one trip share the same driveId.
 */
package com.gallevo.sdk.utilities;

import android.content.Intent;

import com.gallevo.sdk.AnalyzedDriveInfo;
import com.gallevo.sdk.EstimatedDriveInfo;
import com.gallevo.sdk.data.Trip;

/**
 * Tells apart the broadcasts the SDK sends to the app's receiver, and reads the drives they carry.
 */
public final class DriveIntentParser {
  /**
   * Matching is by exact, case-sensitive string equality, so each value must equal the action the
   * broadcast was sent with.
   */
  public static final String ACTION_DRIVE_START = "com.gallevo.sdk.drive_start";
  public static final String ACTION_DRIVE_RESUME = "com.gallevo.sdk.drive_resume";
  public static final String ACTION_DRIVE_END = "com.gallevo.sdk.drive_end";
  public static final String ACTION_DRIVE_ANALYZED = "com.gallevo.sdk.drive_analyzed";
  public static final String ACTION_ACCIDENT = "com.gallevo.sdk.accident";
  public static final String ACTION_LOCATION_PERMISSION =
      "com.gallevo.sdk.location_permission_change";
  public static final String ACTION_LOCATION_SETTINGS = "com.gallevo.sdk.location_setting_change";

  private DriveIntentParser() {
  }

  public static boolean isDriveStartIntent(Intent intent) {
    // Calling equals on the constant keeps a null action safe: the result is just false.
    return ACTION_DRIVE_START.equals(intent.getAction());
  }

  public static boolean isDriveResumeIntent(Intent intent) {
    return ACTION_DRIVE_RESUME.equals(intent.getAction());
  }

  public static boolean isDriveEndIntent(Intent intent) {
    return ACTION_DRIVE_END.equals(intent.getAction());
  }

  public static boolean isDriveAnalyzedIntent(Intent intent) {
    return ACTION_DRIVE_ANALYZED.equals(intent.getAction());
  }

  public static boolean isAccidentIntent(Intent intent) {
    return ACTION_ACCIDENT.equals(intent.getAction());
  }

  public static boolean isLocationPermissionIntent(Intent intent) {
    return ACTION_LOCATION_PERMISSION.equals(intent.getAction());
  }

  public static boolean isLocationSettingsIntent(Intent intent) {
    return ACTION_LOCATION_SETTINGS.equals(intent.getAction());
  }

  /**
   * Fills info from the trip in the intent's "data" extra.
   *
   * @return false when the intent carries no trip
   */
  public static boolean parseEstimatedDriveInfo(Intent intent, EstimatedDriveInfo info) {
    // The extra is assigned to Trip, so a different Parcelable stored under "data" fails with a
    // ClassCastException here instead of returning false.
    Trip trip = intent.getParcelableExtra("data");
    if (trip == null) {
      return false;
    }
    // The drive id is the start timestamp written as decimal text, so a trip starting at 1234 gets
    // the id "1234".
    info.driveId = Long.toString(trip.timestamp);
    info.startTimeMillis = trip.timestamp;
    info.endTimeMillis = trip.timestampEnd;
    info.distanceMeters = trip.distance;
    info.trackingId = trip.trackingId;
    info.sessionId = trip.sessionId;
    // Fields are written only after the null check, so when the method returns false, info keeps
    // whatever it held before.
    return true;
  }

  /**
   * Fills info from the trip in the intent's "data" extra.
   *
   * @return false when the intent carries no trip
   */
  public static boolean parseAnalyzedDriveInfo(Intent intent, AnalyzedDriveInfo info) {
    // This copies the same fields as parseEstimatedDriveInfo. If the two drift apart, one trip
    // would give differing estimated and analysed info.
    Trip trip = intent.getParcelableExtra("data");
    if (trip == null) {
      return false;
    }
    info.driveId = Long.toString(trip.timestamp);
    info.startTimeMillis = trip.timestamp;
    info.endTimeMillis = trip.timestampEnd;
    info.distanceMeters = trip.distance;
    info.trackingId = trip.trackingId;
    info.sessionId = trip.sessionId;
    return true;
  }
}
