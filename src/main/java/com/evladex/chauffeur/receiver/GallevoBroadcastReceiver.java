/*
 * Subclasses the Gallevo SDK receiver and only logs each drive, accident, location-settings and
 * permission callback at debug level. It keeps no state and triggers nothing else in the app, so
 * these events leave no trace beyond the log. Each payload is logged through its toString, and a
 * null payload is logged as empty text after the label.
 */
package com.evladex.chauffeur.receiver;

import android.content.Context;
import android.util.Log;

import com.gallevo.sdk.AccidentInfo;
import com.gallevo.sdk.AnalyzedDriveInfo;
import com.gallevo.sdk.DriveResumeInfo;
import com.gallevo.sdk.DriveStartInfo;
import com.gallevo.sdk.EstimatedDriveInfo;
import com.gallevo.sdk.GallevoLocationSettingsResult;

public class GallevoBroadcastReceiver extends com.gallevo.sdk.GallevoBroadcastReceiver {

    private static final String TAG = GallevoBroadcastReceiver.class.getSimpleName();

    // Called if drive started is an valid drive
    @Override
    public void onDriveStart(Context context, DriveStartInfo driveStartInfo) {
        Log.d(TAG, "onDriveStart : " + (driveStartInfo != null ? driveStartInfo.toString() : ""));
    }

    /**
     * Logs the resume payload, or empty text when it is null, in the same way as the drive start
     * and end callbacks.
     */
    @Override
    public void onDriveResume(Context context, DriveResumeInfo driveResumeInfo) {
        Log.d(TAG, "onDriveResume : " + (driveResumeInfo != null ? driveResumeInfo.toString() : ""));
    }

    // Called once drive ends
    @Override
    public void onDriveEnd(Context context, EstimatedDriveInfo driveInfo) {
        Log.d(TAG, "onDriveEnd : " + (driveInfo!= null ? driveInfo.toString() : ""));
    }

    // Called once analysis of a completed drive is done
    @Override
    public void onDriveAnalyzed(Context context,
                                AnalyzedDriveInfo analyzedDriveInfo) {
        Log.d(TAG, "onDriveAnalyzed : " + (analyzedDriveInfo != null ? analyzedDriveInfo.toString() : ""));
    }

    // Called if an accident is detected during the drive.
    @Override
    public void onAccident(Context context, AccidentInfo accidentInfo) {
        Log.d(TAG, "onAccident : " +  (accidentInfo != null ? accidentInfo.toString() : ""));
    }

    /**
     * Logs the SDK's location settings result only; a settings change does not alter tracking from
     * here.
     */
    @Override
    public void onLocationSettingsChange(Context context,
                                         GallevoLocationSettingsResult locationSettingsResult) {
        Log.d(TAG, "onLocationSettingsChange : " + (locationSettingsResult != null ? locationSettingsResult.toString() : ""));
    }

    /**
     * Only the boolean is logged, so a revoked permission produces a log line and nothing more.
     */
    @Override
    public void onLocationPermissionsChange(Context context, boolean locationPermissionsGranted) {
        Log.d(TAG, "onLocationPermissionsChange : " + locationPermissionsGranted);
    }
}
