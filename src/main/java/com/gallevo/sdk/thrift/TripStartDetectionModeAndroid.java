package com.gallevo.sdk.thrift;

import org.apache.thrift.TEnum;

/**
 * Wire values start at 1; 0 is not a valid mode.
 */
public enum TripStartDetectionModeAndroid implements TEnum {
  Default(1),
  NoGoogleActivityRecognitionMode(2),
  FallbackNoPowerLocation(3);

  private final int value;

  private TripStartDetectionModeAndroid(int value) {
    this.value = value;
  }

  /**
   * Get the integer value of this enum value, as defined in the Thrift IDL.
   */
  public int getValue() {
    return value;
  }

  /**
   * Find a the enum type by its integer value, as defined in the Thrift IDL.
   * @return null if the value is not found.
   */
  public static TripStartDetectionModeAndroid findByValue(int value) { 
    // Returns null for 0 and for any value outside 1 to 3.
    switch (value) {
      case 1:
        return Default;
      case 2:
        return NoGoogleActivityRecognitionMode;
      case 3:
        return FallbackNoPowerLocation;
      default:
        return null;
    }
  }
}
