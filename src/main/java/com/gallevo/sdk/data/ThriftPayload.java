/*
 * Wraps the SDK configuration Thrift struct. It decodes the struct from Thrift binary or JSON and
 * encodes it back to JSON, and any Thrift failure becomes null. The getters wrap the struct's
 * sub-fields in data-layer classes and build a fresh wrapper on every call. getUploadConfig
 * flattens the driver settings' data requests into a list of data types.
 */
package com.gallevo.sdk.data;

import com.gallevo.sdk.thrift.DataRequest;
import com.gallevo.sdk.thrift.ThriftSdkConfig;
import com.gallevo.sdk.utilities.Logger;

import org.apache.thrift.TDeserializer;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TJSONProtocol;
import org.apache.thrift.transport.TMemoryBuffer;

import java.util.ArrayList;

public final class ThriftPayload extends ThriftSdkConfig {

  public static ThriftPayload fromBinary(final byte[] data) {
    ThriftPayload obj = null;
    try {
      obj = new ThriftPayload();
      final TDeserializer deserializer = new TDeserializer(new TBinaryProtocol.Factory());
      deserializer.deserialize(obj, data);
    } catch (TException e) {
      Logger.error("Thrift deserialize error: %s", e.getMessage());
      return null;
    }
    return obj;
  }

  public final String toJson() {
    try {
      // 4 KB is only the starting size, since the buffer grows as the JSON is written. Its backing
      // array can be longer than the content, so the string is cut at length().
      final TMemoryBuffer memoryBuffer = new TMemoryBuffer(4 * 1024);
      this.write(new TJSONProtocol(memoryBuffer));
      return new String(memoryBuffer.getArray(), 0, memoryBuffer.length());
    } catch (TException e) {
      Logger.error("Thrift json serialize error: %s", e.getMessage());
      return null;
    }
  }

  public static ThriftPayload fromJson(final String json) {
    ThriftPayload obj = null;
    try {
      obj = new ThriftPayload();
      final TDeserializer deserializer = new TDeserializer(new TJSONProtocol.Factory());
      deserializer.deserialize(obj, json.getBytes());
    } catch (TException e) {
      // Unlike fromBinary, a parse failure here is printed as a stack trace rather than sent to
      // Logger.
      e.printStackTrace();
      return null;
    }
    return obj;
  }

  public final TripEventsWrapper getSettings() {
    return new TripEventsWrapper(tripEvents);
  }

  public final DriverSettings getDriverSettings() {
    return new DriverSettings(driverSettings);
  }

  public final TripStartConfig getTripStartConfig() {
    return new TripStartConfig(tripStart);
  }

  public final DataTypesWrapper getFeedbackConfig() {
    return new DataTypesWrapper(dataTypes);
  }

  /**
   * The data types the driver settings ask to upload, in their order.
   */
  public final UploadConfig getUploadConfig() {
    UploadConfig uploadConfig = new UploadConfig();
    uploadConfig.dataTypes = new ArrayList<>();
    DriverSettings driverSettings = getDriverSettings();
    // With no data requests set the result is an empty list, never null. Requests without a data
    // type are skipped, and repeated types are kept.
    if (driverSettings.isSetDataRequests()) {
      for (DataRequest dataRequest : driverSettings.dataRequests) {
        if (dataRequest.dataType != null) {
          uploadConfig.dataTypes.add(dataRequest.dataType);
        }
      }
    }
    return uploadConfig;
  }
}
