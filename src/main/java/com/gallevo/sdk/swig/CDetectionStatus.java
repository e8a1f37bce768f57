/*
 * Converts the native detectors' status int to a constant and back; each int is the constant's
 * position in declaration order, 0 to 2.
 */
package com.gallevo.sdk.swig;

/**
 * Answer of a native detector to "is this trip of my kind?".
 */
public enum CDetectionStatus {
  STATUS_UNKNOWN,
  STATUS_NO,
  STATUS_YES;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Tries an index lookup first and then a scan: 2 gives STATUS_YES, while 5 matches nothing and
   * throws IllegalArgumentException.
   */
  public static CDetectionStatus swigToEnum(int swigValue) {
    CDetectionStatus[] swigValues = CDetectionStatus.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CDetectionStatus swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CDetectionStatus.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CDetectionStatus() {
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  /**
   * A holder class, because an enum constructor cannot read its own enum's static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
