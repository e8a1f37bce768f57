package com.gallevo.sdk;

import android.content.Context;

import com.gallevo.sdk.detection.AccidentDetector;
import com.gallevo.sdk.detection.DetectorManager;
import com.gallevo.sdk.handler.GallevoImpl;
import com.gallevo.sdk.utilities.SdkUtils;

import java.util.Map;

/**
 * Gallevo is the entry point for the SDK functionality.
 * To setup the SDK use {@link #setup(Context,
 * GallevoConfiguration, Class, Class, GallevoOperationCallback)}
 *
 * The class {@link GallevoBroadcastReceiver} has to be implemented in the Application to allow
 * Gallevo to notify the status of ongoing drive and related metadata.
 */
public abstract class Gallevo {

  /**
   * Returns the build version of the SDK.
   */
  public static String getBuildVersion() {
    return "android-5.1.0";
  }

  /**
   * The constructor is private and the class is abstract, so it can never be instantiated. It is
   * used only through its static methods.
   */
  private Gallevo() {}

  /**
   * Initialize the Gallevo SDK. Calling setup can be used to update the configuration
   * parameters.
   *
   * @param context   an instance of {@link android.content.Context} for this application
   *
   * @param config    an instance of {@link GallevoConfiguration}
   *
   * @param receivers a {@link GallevoBroadcastReceiver} subclass that the SDK will notify.
   */
  public static synchronized void setup(
      Context context,
      GallevoConfiguration config,
      Class<? extends GallevoBroadcastReceiver> receivers,
      Class<? extends GallevoNotificationProvider> notificationProvider,
      GallevoOperationCallback operationCallback) {
    // Only the application context is passed on, so an Activity handed in here is not kept alive
    // by the SDK. Every entry point below does the same.
    GallevoImpl.setup(context.getApplicationContext(), config, receivers, notificationProvider,
        operationCallback);
  }

  /**
   * Teardown the Gallevo SDK.
   *
   * @param context       Android {@link Context}
   * @param callback      Optional callback
   */
  public static synchronized void teardown(
      Context context, GallevoOperationCallback callback) {
    GallevoImpl.teardown(context.getApplicationContext(), callback);
  }

  /**
   * Change the {@link GallevoDriveDetectionMode} configuration on the fly,
   * for example during login / logout.
   * <p/>
   * @param context a context instance
   * @param mode    the new {@link GallevoDriveDetectionMode}
   * @param cb      an optional callback for additional error handling
   */
  public static synchronized void setGallevoDriveDetectionMode(
      Context context, GallevoDriveDetectionMode mode, GallevoOperationCallback cb) {
    GallevoImpl.setDriveDetectionMode(context.getApplicationContext(), mode, cb);
  }

  /**
   * Invoke this method to denote a specific drive is starting for sure.
   *
   * @param context         Android {@link Context}
   *
   * @param driveId         a string that identifies the drive
   *
   * @param operationCallback Optional callback object that is informed
   *                        when the startDrive returns status.
   */
  public static synchronized void startDrive(
      Context context, String driveId, GallevoOperationCallback operationCallback) {
    GallevoImpl.startDrive(context.getApplicationContext(), driveId, operationCallback);
  }

  /**
   * Invoke this method to denote that an ongoing drive has ended.
   *
   * @param context           Android {@link Context}
   *
   * @param driveId           a string that identifies the drive
   *
   * @param operationCallback Optional callback object that is informed
   *                          when the stopDrive returns status.
   */
  public static synchronized void stopDrive(
      Context context, String driveId, GallevoOperationCallback operationCallback) {
    GallevoImpl.stopDrive(context.getApplicationContext(), driveId, operationCallback);
  }

  /**
   * Start a session.
   *
   * @param context   an instance of {@link Context} for this application
   *
   * @param sessionId an id for the session.
   *
   * @return a {@link GallevoOperationResult} object containing the success / failure status of the
   * start session attempt.
   */
  public static synchronized GallevoOperationResult startSession(Context context, String sessionId) {

    // The setup check runs here so that a call made too early returns an SDK_NOT_SETUP result
    // instead of reaching GallevoImpl.
    Context appContext = context.getApplicationContext();
    if (!GallevoImpl.isSetup(appContext)) {
      GallevoOperationResult operationResult = GallevoOperationResult
          .createError(GallevoErrorCode.SDK_NOT_SETUP, "Cannot call startSession before setup.");
      // The failed result is logged and also returned, so the caller still decides how to react.
      SdkUtils.logIfFailed(operationResult);
      return operationResult;
    }
    return GallevoImpl.startSession(appContext, sessionId);
  }

  /**
   * Stops a session.
   *
   * @param context   an instance of {@link Context} for this application
   *
   * @return a {@link GallevoOperationResult} object containing the success / failure status of the
   * stop session attempt.
   */
  public static synchronized GallevoOperationResult stopSession(Context context) {

    Context appContext = context.getApplicationContext();
    // This is the same setup guard as startSession, with its own message.
    if (!GallevoImpl.isSetup(appContext)) {
      GallevoOperationResult operationResult = GallevoOperationResult
          .createError(GallevoErrorCode.SDK_NOT_SETUP, "Cannot call stopSession before setup.");
      SdkUtils.logIfFailed(operationResult);
      return operationResult;
    }
    return GallevoImpl.stopSession(appContext);
  }

  /**
   * Can be used to check if {@link GallevoConfiguration} attributes are valid
   *
   * @param attribute a {@link String}
   *
   * @return a {@link boolean} that indicates validity of {@link String} supplied
   */
  public static boolean isValidInputParameter(String attribute) {
    return SdkUtils.isValidInputParameter(attribute);
  }

  /**
   * Returns true if setup() has been called before.
   *
   * @param context   an instance of {@link Context} for this application
   *
   * @return a {@link boolean} that indicates whether SDK is setup or not.
   */
  public static boolean isSDKSetup(Context context) {
    return GallevoImpl.isSetup(context.getApplicationContext());
  }

  /**
   * Triggers a mock accident.
   *
   * @param context           Android {@link Context}
   *
   * @param confidence        {@link GallevoAccidentConfidence}
   *
   * @param operationCallback Optional callback object that is informed
   *                          when the triggerMockAccident returns status.
   */
  public static synchronized void triggerMockAccident(Context context,
      GallevoAccidentConfidence confidence, GallevoOperationCallback operationCallback) {
    GallevoImpl.triggerMockAccident(context.getApplicationContext(), confidence, operationCallback);
  }

  /**
   * Checks whether the device supports accident detection
   *
   * @param context Android {@link Context}
   *
   * @return a boolean containing the device support or not
   */
  public static boolean isAccidentDetectionSupported(Context context) {
    return AccidentDetector.isSupported(context.getApplicationContext());
  }

  /**
   * Returns a map of {@link GallevoEventType} and its support status on this device.
   * @param context Android {@link Context}
   * @return a map of GallevoEventType and it's device support status
   */
  public static Map<GallevoEventType, Boolean> getEventSupportForDevice(Context context) {
    return DetectorManager.getEnabledEventTypes(context.getApplicationContext());
  }

  /**
   * Uploads debug data and logs.
   *
   * @param context  Android {@link Context}
   *
   * @return a {@link GallevoOperationResult} with the status of the upload request
   */
  public static synchronized GallevoOperationResult uploadAllDebugDataAndLogs(Context context) {
    Context appContext = context.getApplicationContext();
    // This guard returns its error without logging it, unlike the session methods.
    if (!GallevoImpl.isSetup(appContext)) {
      return GallevoOperationResult
          .createError(GallevoErrorCode.SDK_NOT_SETUP, "Cannot call send debug report before setup.");
    }
    return GallevoImpl.sendDebugReport(appContext);
  }

  /**
   * Wipe out the application data and configuration information available locally.
   *
   * @param context       Android {@link Context}
   * @param callback      Optional callback
   */
  public static synchronized void wipeOut(
      Context context, GallevoOperationCallback callback) {
    GallevoImpl.wipeOut(context.getApplicationContext(), callback);
  }

  /**
   * Fetches metadata about the currently ongoing drive. Returns NULL if the SDK instance is not
   * available.
   *
   * @param context an instance of {@link Context} for this application
   * @return an instance of {@link ActiveDriveInfo}
   */
  public static synchronized ActiveDriveInfo getActiveDriveInfo(Context context) {
    // This method never reads the context. It returns null only when GallevoImpl has no instance;
    // it does not run the setup check.
    GallevoImpl instance = GallevoImpl.getInstance();
    if (instance == null) {
      return null;
    }
    return instance.getActiveDriveInfo();
  }

  /**
   * Gets the current SDK state at the time of calling this function.
   * @param context   an Android {@link Context}
   * @return the {@link GallevoState} of the SDK, or null if the SDK is not setup
   */
  public static synchronized GallevoState getGallevoState(Context context) {
    // A null return means "not set up", so callers must check for null before reading the state.
    if (!GallevoImpl.isSetup(context.getApplicationContext())) {
      return null;
    }

    return GallevoImpl.getGallevoState(context.getApplicationContext());
  }
}
