/*
 * Wraps Android runtime permission checks, requests and result handling for location, background
 * location and camera. Each request method sends a fixed request code. The matching
 * wasSuccessfullyGranted method returns true only when the callback's request code equals that
 * code and the first grant result is PERMISSION_GRANTED, so callers should pass the values from
 * onRequestPermissionsResult unchanged. The check methods return false on a null context instead
 * of throwing.
 */
package com.evladex.driver.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class PermissionUtils {

    /**
     * Request codes tie a callback result to the request that made it. They must stay distinct,
     * since each wasSuccessfullyGranted method rejects every other code.
     */
    private static final int PERMISSIONS_REQUEST_BACKGROUND_LOCATION = 97;
    private static final int PERMISSIONS_REQUEST_CAMERA = 98;
    private static final int PERMISSIONS_REQUEST_LOCATION = 99;


    /**
     * Both fine and coarse location must be granted; coarse alone returns false.
     */
    public static boolean hasLocationPermissions(Context context) {
        return context != null
                && ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasBackgroundLocationPermissions(Context context) {
        // Below Android 10 (Q) there is no separate background permission, so foreground location
        // grants count as background access. From Q on, only ACCESS_BACKGROUND_LOCATION is
        // checked.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? context != null
                    && ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED
                : hasLocationPermissions(context);
    }


    public static boolean hasCameraPermissions(Context context) {
        return context != null
                && ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestLocationPermissions(Activity activity) {
        requestPermissions(activity,
                new String[]{
                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION
                },
                PERMISSIONS_REQUEST_LOCATION);
    }

    public static void requestBackgroundLocationPermissions(Activity activity) {
        // Sent with the background location request code, so the result is matched by
        // wasSuccessfullyGrantedBackgroundPermission.
        requestPermissions(activity,
                new String[]{android.Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                PERMISSIONS_REQUEST_BACKGROUND_LOCATION);
    }


    public static void requestCameraPermissions(Activity activity) {
        requestPermissions(activity,
                new String[]{android.Manifest.permission.CAMERA},
                PERMISSIONS_REQUEST_CAMERA);
    }

    private static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // A null activity makes the request a silent no-op, so no dialog appears and no result
        // callback arrives.
        if (activity == null) return;
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void requestLocationPermissionsFromFragment(Fragment fragment) {
        // Goes through the fragment so the result is delivered to the fragment's own callback. It
        // shares the location request code, so wasSuccessfullyGrantedPermission matches this
        // result too.
        fragment.requestPermissions(new String[]{
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
        }, PERMISSIONS_REQUEST_LOCATION);
    }

    /**
     * Check if location permissions were successfully granted result by onRequestedPermissionResult
     */
    public static boolean wasSuccessfullyGrantedPermission(int requestCode, int[] grantResults) {
        if (requestCode != PERMISSIONS_REQUEST_LOCATION) return false;
        return isPermissionGranted(grantResults);
    }

    public static boolean wasSuccessfullyGrantedBackgroundPermission(int requestCode, int[] grantResults) {
        if (requestCode != PERMISSIONS_REQUEST_BACKGROUND_LOCATION) return false;
        return isPermissionGranted(grantResults);
    }

    public static boolean wasSuccessfullyGrantedCameraPermission(int requestCode, int[] grantResults) {
        if (requestCode != PERMISSIONS_REQUEST_CAMERA) return false;
        return isPermissionGranted(grantResults);
    }
    private static boolean isPermissionGranted(int[] grantResults) {
        // Only the first entry is checked, so for the two-permission location request a granted
        // fine location counts as success even if coarse was denied. An empty array, which Android
        // sends when the request is cancelled, gives false.
        return grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }
}
