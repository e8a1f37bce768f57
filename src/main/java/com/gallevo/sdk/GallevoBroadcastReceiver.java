package com.gallevo.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gallevo.sdk.utilities.DriveIntentParser;
import com.gallevo.sdk.utilities.Logger;

/**
 * The callback methods of this class are used by the Gallevo SDK to communicate
 * information that maybe useful for your application.
 * In particular, the class is used to inform the user about status of the drives
 * as they occur.
 *
 * You should subclass this class to implement the required callbacks. You can then register the
 * class as a broadcast receiver to receive the required callbacks inside your Android Manifest.
 * Refer to {@link Gallevo} for more details.
 */
public abstract class GallevoBroadcastReceiver extends BroadcastReceiver {

  /**
   * This method will always be called when the broadcast receiver receives events.
   *
   * @param context The context within which the receiver is running
   *
   * @param intent The intent being received
   */
  @Override
  public final void onReceive(final Context context, final Intent intent) {
    if (intent == null) {
      return;
    }
    // Drive start, end, analyzed and resume are mutually exclusive branches. The first three
    // return at once, so only a resume intent, or an intent that matches none of them, falls
    // through to the accident and location checks below.
    if (DriveIntentParser.isDriveStartIntent(intent)) {
      DriveStartInfo driveStartInfo = null;
      if (DriveIntentParser.isDriveStartIntent(intent)) {
        // The payload is always read from the "data" extra. If it is missing or of the wrong type,
        // the callback is skipped silently.
        driveStartInfo = intent.getParcelableExtra("data");
      }

      if (driveStartInfo != null) {
        Logger.debug("Invoking onDriveStart");
        onDriveStart(context, driveStartInfo);
      }
      return;
    } else if (DriveIntentParser.isDriveEndIntent(intent)) {
      EstimatedDriveInfo estimatedDriveInfo = new EstimatedDriveInfo();
      // onDriveEnd fires only when parsing fills the object. A failed parse drops the event.
      if (DriveIntentParser.parseEstimatedDriveInfo(intent, estimatedDriveInfo)) {
        Logger.debug("Invoking onDriveEnd for driveId: " + estimatedDriveInfo.driveId);
        // The score is forced to -1 before the subclass sees it, whatever the intent carried.
        estimatedDriveInfo.score.gallevoScore = -1;
        onDriveEnd(context, estimatedDriveInfo);
      }
      return;
    } else if (DriveIntentParser.isDriveAnalyzedIntent(intent)) {
      AnalyzedDriveInfo analyzedDriveInfo = new AnalyzedDriveInfo();
      if (DriveIntentParser.parseAnalyzedDriveInfo(intent, analyzedDriveInfo)) {
        Logger.debug("Invoking onDriveAnalyzed for driveId: " + analyzedDriveInfo.driveId);
        onDriveAnalyzed(context, analyzedDriveInfo);
      }
      return;
    } else if (DriveIntentParser.isDriveResumeIntent(intent)) {
      DriveResumeInfo driveResumeInfo = null;
      if (DriveIntentParser.isDriveResumeIntent(intent)) {
        driveResumeInfo = intent.getParcelableExtra("data");
      }

      if (driveResumeInfo != null) {
        Logger.debug("Invoking onDriveResume");
        onDriveResume(context, driveResumeInfo);
      }
    }

    // Accident, location-permission and location-settings intents are exclusive. At most one of
    // these callbacks runs per intent.
    if (DriveIntentParser.isAccidentIntent(intent)) {
      AccidentInfo info = null;
      if (DriveIntentParser.isAccidentIntent(intent)) {
        info = intent.getParcelableExtra("data");
      }

      if (info != null) {
        Logger.debug("Invoking onAccident");
        onAccident(context, info);
      }
    } else if (DriveIntentParser.isLocationPermissionIntent(intent)) {
      Boolean locationPermissionGranted = null;
      // hasExtra is checked first because getBooleanExtra returns false when the extra is missing.
      // Without it, a missing extra would look like a revoked permission.
      if (DriveIntentParser.isLocationPermissionIntent(intent) && intent.hasExtra("data")) {
        locationPermissionGranted = intent.getBooleanExtra("data", false);
      }
      if (locationPermissionGranted != null) {
        Logger.debug("Invoking onLocationPermissionsChange(%s)",
                locationPermissionGranted.toString());
        onLocationPermissionsChange(context, locationPermissionGranted);
      }
    } else if (DriveIntentParser.isLocationSettingsIntent(intent)) {
      GallevoLocationSettingsResult locationSettingsResult = null;
      if (DriveIntentParser.isLocationSettingsIntent(intent) && intent.hasExtra("data")) {
        locationSettingsResult = intent.getParcelableExtra("data");
      }
      if (locationSettingsResult != null) {
        Logger.debug("Invoking onLocationSettingsChange(%s)", locationSettingsResult.isSuccess());
        onLocationSettingsChange(context, locationSettingsResult);
      }
    }
  }

  public abstract void onDriveStart(final Context context, final DriveStartInfo info);

  public abstract void onDriveResume(final Context context, final DriveResumeInfo info);

  public abstract void onDriveEnd(final Context context, final EstimatedDriveInfo info);

  public abstract void onDriveAnalyzed(final Context context, final AnalyzedDriveInfo info);

  /**
   * This is called when an accident is detected.
   *
   * @param context The context within which the receiver is running
   * @param info {@link AccidentInfo} object containing details about the accident
   */
  public abstract void onAccident(final Context context, final AccidentInfo info);

  /**
   * This is called when the status of user provided location permission changes.
   *
   * @param context The context within which the receiver is running
   * @param locationPermissionStatus {@link Boolean} indicating whether the location permission
   *                                 has been granted.
   */
  public abstract void onLocationPermissionsChange(
          final Context context, boolean locationPermissionStatus);

  /**
   * This is called when the status of user provided Android Location Settings change.
   * @param context The context within which the receiver is running
   * @param locationSettingsResult the new location settings result
   */
  public abstract void onLocationSettingsChange(final Context context,
          GallevoLocationSettingsResult locationSettingsResult);
}
