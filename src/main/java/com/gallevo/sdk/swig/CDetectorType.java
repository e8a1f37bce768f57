/*
 * Names the native detectors that CEventManager.enableDetector can turn on, each sent as its
 * declaration position: RAPID_ACCELERATION_DETECTOR 0, OVER_SPEEDING_DETECTOR 1, MOUNT_DETECTOR 2.
 */
package com.gallevo.sdk.swig;

/**
 * Native event detectors the event manager can run.
 */
public enum CDetectorType {
  RAPID_ACCELERATION_DETECTOR,
  OVER_SPEEDING_DETECTOR,
  MOUNT_DETECTOR;

  public final int swigValue() {
    return swigValue;
  }

  public static CDetectorType swigToEnum(int swigValue) {
    CDetectorType[] swigValues = CDetectorType.class.getEnumConstants();
    // An out-of-range int such as -1 fails the index check, finds no match in the scan, and
    // throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CDetectorType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CDetectorType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CDetectorType() {
    // Reordering the constants changes the ints that native code receives.
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
