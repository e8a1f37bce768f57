package com.gallevo.sdk.detection3;

/**
 * States of the drive detection state machine, and the events that move it between them.
 */
public enum DetectionEvent {
  /**
   * Declaration order fixes each value's ordinal().
   */
  START,
  MAYBE_IN_DRIVE,
  IN_DRIVE,
  DRIVE_ENDING,
  DRIVE_ENDING_BY_WALKING,
  MANUAL_DRIVE,
  PARTIAL_TRIP,
  END,
  TEARDOWN
}
