package com.gallevo.sdk.detection3;

/**
 * Timeouts of the detection states, in seconds.
 */
final class TripTimeouts {
  /**
   * How long DRIVE_ENDING waits for the drive to go on before it ends the trip.
   */
  static final long DRIVE_TIMEOUT = 300;

  /**
   * Holds constants only; the private constructor keeps it from being instantiated.
   */
  private TripTimeouts() {
  }
}
