package com.gallevo.sdk.data;

/**
 * An accelerometer reading kept around an accident; stored and uploaded apart from the raw stream.
 */
public class AccidentRawAccelerometer extends RawAccelerometer {

  /**
   * The subclass type alone keeps these readings apart from the raw stream; all values come from
   * the reading passed in.
   */
  public AccidentRawAccelerometer(RawAccelerometer accelerometer) {
    super(accelerometer);
  }
}
