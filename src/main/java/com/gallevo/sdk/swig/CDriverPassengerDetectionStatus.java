/*
 * Decodes the native driver–passenger result: UNKNOWN is 0, DRIVER is 1 and PASSENGER is 2,
 * numbered by declaration order through the counter.
 */
package com.gallevo.sdk.swig;

/**
 * Whether the phone travelled with the driver or a passenger.
 */
public enum CDriverPassengerDetectionStatus {
  UNKNOWN,
  DRIVER,
  PASSENGER;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Runs on every getDriverPassengerDetectionStatus call; a value with no matching constant throws
   * IllegalArgumentException and does not return UNKNOWN.
   */
  public static CDriverPassengerDetectionStatus swigToEnum(int swigValue) {
    CDriverPassengerDetectionStatus[] swigValues = CDriverPassengerDetectionStatus.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CDriverPassengerDetectionStatus swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CDriverPassengerDetectionStatus.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CDriverPassengerDetectionStatus() {
    // Reordering the constants changes which int means DRIVER and which means PASSENGER.
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
