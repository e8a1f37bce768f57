package com.gallevo.sdk.constants;

/**
 * Messages of the errors the SDK reports.
 */
public final class ErrorMessages {
  public static final String ANDROID_VERSION_NOT_SUPPORTED =
      "The Android version of this device is not supported by the Gallevo SDK";

  /**
   * Constants only; the private constructor keeps the class from being instantiated.
   */
  private ErrorMessages() {
  }
}
