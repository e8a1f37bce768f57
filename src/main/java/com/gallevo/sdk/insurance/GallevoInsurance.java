package com.gallevo.sdk.insurance;

import android.content.Context;

import com.gallevo.sdk.GallevoOperationCallback;
import com.gallevo.sdk.handler.GallevoImpl;
import com.gallevo.sdk.thrift.ZDRInsurancePeriod;

/**
 * Main interface to use the insurance APIs.
 */
public final class GallevoInsurance {

  /**
   * Private so the class is only used through its static methods and never instantiated.
   */
  private GallevoInsurance () {

  }

  /**
   * Starts tracking driving under Period1 as provided by {@link ZDRInsurancePeriod}.
   *
   * @param context  the context.
   * @param callback callback to deliver the result of the insurance calls
   */
  public static void startPeriod1(Context context, GallevoOperationCallback callback) {
    // The application context is passed on so a caller's Activity context is not held past its
    // lifetime.
    GallevoImpl.startInsurancePeriod(
        context.getApplicationContext(),
        ZDRInsurancePeriod.Period1,
        callback);
  }

  /**
   * Starts tracking drive under Period2 as provided by {@link ZDRInsurancePeriod}.
   *
   * @param context   the context.
   * @param driveInfo the metadata about the drive.
   * @param callback  callback to deliver the result of the insurance calls
   */
  public static void startDriveWithPeriod2(
      Context context,
      String driveInfo,
      GallevoOperationCallback callback) {
    // Period2 and Period3 share one entry point that takes drive metadata, unlike Period1, which
    // takes none.
    GallevoImpl.startDriveWithPeriod(
        context.getApplicationContext(),
        driveInfo,
        ZDRInsurancePeriod.Period2,
        callback);
  }

  /**
   * Starts tracking drive under Period3 as provided by {@link ZDRInsurancePeriod}.
   *
   * @param context   the context.
   * @param driveInfo the metadata about the drive.
   * @param callback  callback to deliver the result of the insurance calls
   */
  public static void startDriveWithPeriod3(
      Context context,
      String driveInfo,
      GallevoOperationCallback callback) {
    GallevoImpl.startDriveWithPeriod(
        context.getApplicationContext(),
        driveInfo,
        ZDRInsurancePeriod.Period3,
        callback);
  }

  /**
   * Stops tracking period or drive under the period
   *
   * @param context  the context.
   * @param callback callback to deliver the result of the insurance calls
   */
  public static void stopPeriod(Context context, GallevoOperationCallback callback) {
    // One stop call covers every period; no period argument is needed.
    GallevoImpl.stopInsurancePeriod(context.getApplicationContext(), callback);
  }
}
