/*
 * Names the events that native code reports through CEventDataSource.onEvent, each passed as its
 * declaration position: AggressiveAcceleration 0, OverSpeeding 1, DeviceInMount 2.
 */
package com.gallevo.sdk.swig;

/**
 * Events the native event manager reports.
 */
public enum CEventType {
  AggressiveAcceleration,
  OverSpeeding,
  DeviceInMount;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * An int with no constant, such as 3, fails both the index check and the scan, and throws.
   */
  public static CEventType swigToEnum(int swigValue) {
    CEventType[] swigValues = CEventType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CEventType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CEventType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CEventType() {
    // Reordering the constants changes every int they map to.
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
