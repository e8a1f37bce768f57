/*
 * Turns a Base64 SDK key into a SdkKey. It decodes the text with android.util.Base64, then reads
 * the bytes into a new instance through Thrift's binary protocol. Bad Base64
 * (IllegalArgumentException) and bytes that don't parse as the struct (TException) are both logged
 * at debug level and give null, so callers must check for null.
 */
package com.gallevo.sdk.data;

import android.util.Base64;

import com.gallevo.sdk.thrift.ThriftSdkKey;
import com.gallevo.sdk.utilities.Logger;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TMemoryInputTransport;

public final class SdkKey extends ThriftSdkKey {

  public static SdkKey fromBase64(String base64) {
    try {
      TMemoryInputTransport memoryInputTransport =
          new TMemoryInputTransport(Base64.decode(base64, Base64.DEFAULT));
      TBinaryProtocol binaryProtocol = new TBinaryProtocol(memoryInputTransport);
      SdkKey sdkKey = new SdkKey();
      sdkKey.read(binaryProtocol);
      return sdkKey;
    } catch (IllegalArgumentException e) {
      Logger.debug("Error decoding base64 string for sdkkey: %s", e.getMessage());
      return null;
    } catch (TException e) {
      Logger.debug("Error decoding base64 string for sdkkey: %s", e.getMessage());
      return null;
    }
  }
}
