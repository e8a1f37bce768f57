package com.gallevo.sdk.data;

import com.gallevo.sdk.thrift.ThriftDriverSettings;

/**
 * A class symmetric to the thrift class <code>ThriftDriverSettings</code>.
 */
public final class DriverSettings extends ThriftDriverSettings {

  public DriverSettings() {
    super();
  }

  public DriverSettings(ThriftDriverSettings that) {
    super(that);
  }

  /**
   * True when the server named at least one debug type.
   */
  public final boolean hasDebugTypes() {
    // isSet is checked first because an unset Thrift field is null and isEmpty would throw.
    return isSetDebugTypes() && !debugTypes.isEmpty();
  }
}
