/*
 * Carries the grade of a native event as an int: NOT_AVAILABLE is 0, LOW is 1 and HIGH is 2,
 * numbered by declaration order.
 */
package com.gallevo.sdk.swig;

/**
 * Severity the native detectors grade events with; carried in Event.severity as swigValue().
 */
public enum CEventSeverity {
  NOT_AVAILABLE,
  LOW,
  HIGH;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Converts a native int back: 1 hits index 1 and returns LOW, and a value outside 0 to 2 throws.
   */
  public static CEventSeverity swigToEnum(int swigValue) {
    CEventSeverity[] swigValues = CEventSeverity.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CEventSeverity swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CEventSeverity.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CEventSeverity() {
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  /**
   * Nested so that the enum constructor is allowed to increment it.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
