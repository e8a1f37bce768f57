package com.gallevo.sdk;

/**
 * How drives are detected.
 */
public enum GallevoDriveDetectionMode {
  /**
   * Drives are detected and recorded automatically.
   */
  AUTO_ON,
  /**
   * Only drives started with startDrive are recorded.
   */
  AUTO_OFF
}
