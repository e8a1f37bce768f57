package com.gallevo.sdk;

/**
 * Driving events the SDK can detect.
 */
public enum GallevoEventType {
  /**
   * Only SPEEDING events carry GallevoEvent.speedingInfo.
   */
  SPEEDING,
  PHONE_USE,
  HARD_BRAKE,
  AGGRESSIVE_ACCELERATION,
  COLLISION
}
