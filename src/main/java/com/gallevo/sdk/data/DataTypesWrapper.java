/*
 * Extends the thrift DataTypes struct with copy and no-arg constructors and a helper that flattens
 * its entries into the list of data types they carry.
 */
package com.gallevo.sdk.data;

import com.gallevo.sdk.thrift.DataTypeEntry;
import com.gallevo.sdk.thrift.DataTypes;
import com.gallevo.sdk.thrift.ZDRDataType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A class symmetric to the thrift class <code>DataTypes</code>.
 */
public final class DataTypesWrapper extends DataTypes {

  public DataTypesWrapper() {
    super();
  }

  public DataTypesWrapper(DataTypes that) {
    super(that);
  }

  public final List<ZDRDataType> getDataTypes() {
    // Unset entries yield the shared immutable empty list. Otherwise a new mutable list is built
    // that skips entries whose dataType is unset, so three entries with one unset give two types.
    if (!isSetEntries()) {
      return Collections.emptyList();
    }

    List<ZDRDataType> dataTypes = new ArrayList<>();
    for (DataTypeEntry type : entries) {
      if (type.isSetDataType()) {
        dataTypes.add(type.dataType);
      }
    }
    return dataTypes;
  }
}
