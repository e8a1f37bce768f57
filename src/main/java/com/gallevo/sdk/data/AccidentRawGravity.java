package com.gallevo.sdk.data;

/**
 * A gravity reading kept around an accident; stored and uploaded apart from the raw stream.
 */
public class AccidentRawGravity extends RawGravity {

  /**
   * The subclass type alone keeps these readings apart from the raw stream; all values come from
   * the reading passed in.
   */
  public AccidentRawGravity(RawGravity gravity) {
    super(gravity);
  }
}
