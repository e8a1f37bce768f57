/*
 * Passes the exit side to the native driver–passenger detector as an int: LEFT is 0 and RIGHT is
 * 1, by declaration order.
 */
package com.gallevo.sdk.swig;

/**
 * Side of the car the driver gets out on: LEFT where traffic drives on the right.
 */
public enum CDriverExitDirection {
  LEFT,
  RIGHT;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Decodes a native int: 1 maps to RIGHT through the index check, and any value other than 0 or 1
   * throws.
   */
  public static CDriverExitDirection swigToEnum(int swigValue) {
    CDriverExitDirection[] swigValues = CDriverExitDirection.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CDriverExitDirection swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CDriverExitDirection.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CDriverExitDirection() {
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  /**
   * Starts at 0 and counts up once for each constant as the enum is initialized.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
