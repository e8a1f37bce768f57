/*
 * Checks three encodings used for upload. The first is the Thrift binary round trip of an upload
 * message, which refuses to write without its required fields. The second is the gzip'd
 * tagged-value form of data points, read back here by a small local decoder made of decode and
 * varint. The third is a base64 Thrift SDK key carried inside the JSON form of the server payload.
 */
package com.gallevo.sdk.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Application;
import android.util.Base64;

import com.gallevo.sdk.codec.ValueCodecs;
import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.data.SdkKey;
import com.gallevo.sdk.data.ThriftPayload;
import com.gallevo.sdk.thrift.ThriftSdkKey;
import com.gallevo.sdk.thrift.ZDRClientType;
import com.gallevo.sdk.thrift.ZDRDataType;
import com.gallevo.sdk.thrift.ZDRUploadMessage;

import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.transport.TMemoryBuffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UploadEncodingTest {

  @Test
  public void uploadMessageRoundTripsAndNeedsItsRequiredFields() throws Exception {
    // The constructor takes the data type, the driver id and the data bytes.
    ZDRUploadMessage message =
        new ZDRUploadMessage(ZDRDataType.GPS, "driver-1", ByteBuffer.wrap(new byte[]{1, 2, 3}));
    message.clientType = ZDRClientType.android;
    message.setVersion((short) 2);
    message.userId = "user-9";
    TMemoryBuffer buffer = new TMemoryBuffer(64);
    // Written into a memory buffer and then read back from that same buffer.
    message.write(new TBinaryProtocol(buffer));

    ZDRUploadMessage read = new ZDRUploadMessage();
    read.read(new TBinaryProtocol(buffer));
    assertEquals(message, read);
    assertEquals(2, read.version);

    // An empty message has no data type, so writing it throws TProtocolException.
    try {
      new ZDRUploadMessage().write(new TBinaryProtocol(new TMemoryBuffer(64)));
      fail("a message without its data type was written");
    } catch (TProtocolException expected) {
    }
  }

  @Test
  public void dataPointsGoUpAsGzippedTaggedValues() throws Exception {
    GPS gps = new GPS();
    gps.timestamp = 1700000000123L;
    gps.latitude = 48.85;
    // -1 comes back as the long -1 because the decoder returns every integer as a long.
    gps.course = -1;
    byte[] zipped = DataPointSerializer.serialize(Collections.singletonList(gps));

    ByteBuffer buffer = ByteBuffer.wrap(gunzip(zipped)).order(ByteOrder.LITTLE_ENDIAN);
    Map<?, ?> decoded = (Map<?, ?>) decode(buffer);
    // Nothing is left in the buffer, so the payload is exactly one top-level value.
    assertEquals(0, buffer.remaining());
    Map<?, ?> point = (Map<?, ?>) ((List<?>) decoded.get("data_points")).get(0);
    assertEquals(1700000000123L, point.get("timestamp"));
    assertEquals(48.85, point.get("latitude"));
    assertEquals(-1L, point.get("course"));
    // The point has exactly as many entries as asMapForUpload gives for this fix.
    assertEquals(gps.asMapForUpload().size(), point.size());
  }

  @Test
  public void sdkKeyAndConfigSurviveTheirEncodings() throws Exception {
    ThriftSdkKey key = new ThriftSdkKey();
    key.applicationId = "app";
    key.queueUrl = "http://localhost/queue";
    String encoded = Base64.encodeToString(
        new TSerializer(new TBinaryProtocol.Factory()).serialize(key), Base64.DEFAULT);
    assertEquals("http://localhost/queue", SdkKey.fromBase64(encoded).queueUrl);
    // Input that isn't valid base64 yields null.
    assertNull(SdkKey.fromBase64("%%%"));

    ThriftPayload payload = new ThriftPayload();
    payload.setValid(true);
    payload.sdkKey = encoded;
    ThriftPayload back = ThriftPayload.fromJson(payload.toJson());
    // The JSON round trip keeps the payload equal, including the encoded key.
    assertEquals(payload, back);
    assertEquals("app", SdkKey.fromBase64(back.sdkKey).applicationId);
  }

  private static byte[] gunzip(byte[] zipped) throws Exception {
    InputStream in = new GZIPInputStream(new ByteArrayInputStream(zipped));
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] chunk = new byte[512];
    // read returns -1 at the end of the stream, which ends the loop.
    for (int n; (n = in.read(chunk)) > 0; ) {
      out.write(chunk, 0, n);
    }
    return out.toByteArray();
  }

  /** Reads one value of the DEFAULT codec. */
  private static Object decode(ByteBuffer buffer) {
    // The first byte selects the value's type; any tag not listed is read as a map.
    byte tag = buffer.get();
    switch (tag) {
      case ValueCodecs.NULL:
        return null;
      case ValueCodecs.FALSE:
      case ValueCodecs.TRUE:
        return tag == ValueCodecs.TRUE;
      case ValueCodecs.INTEGER:
        long zigzag = varint(buffer);
        // Undoes zigzag: 0 → 0, 1 → -1, 2 → 1, 3 → -2; for example 1 gives (1 >>> 1) ^ -1 = 0 ^ -1
        // = -1.
        return (zigzag >>> 1) ^ -(zigzag & 1);
      case ValueCodecs.DOUBLE:
        // Eight bytes, little-endian, because the caller set the buffer's order.
        return buffer.getDouble();
      case ValueCodecs.STRING:
        // The length counts UTF-16 chars, each read as two little-endian bytes.
        char[] chars = new char[(int) varint(buffer)];
        for (int i = 0; i < chars.length; i++) {
          chars[i] = buffer.getChar();
        }
        return new String(chars);
      case ValueCodecs.LIST:
        List<Object> list = new ArrayList<>();
        // A varint count is followed by that many values, each decoded recursively.
        for (long n = varint(buffer); n > 0; n--) {
          list.add(decode(buffer));
        }
        return list;
      default:
        Map<Object, Object> map = new HashMap<>();
        for (long n = varint(buffer); n > 0; n--) {
          // Java evaluates arguments left to right, so the key is read before its value.
          map.put(decode(buffer), decode(buffer));
        }
        return map;
    }
  }

  /**
   * Seven bits per byte, lowest group first; a set high bit means another byte follows. For
   * example, 0xAC 0x02 gives 0x2C | 2 << 7 = 44 + 256 = 300.
   */
  private static long varint(ByteBuffer buffer) {
    long value = 0;
    for (int shift = 0; ; shift += 7) {
      byte b = buffer.get();
      value |= (long) (b & 0x7F) << shift;
      if ((b & 0x80) == 0) {
        return value;
      }
    }
  }
}
