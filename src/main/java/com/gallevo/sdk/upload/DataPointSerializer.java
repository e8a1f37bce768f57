/*
 * Turns a list of data points into a gzip-compressed binary blob. Each point becomes its upload
 * map, the maps are grouped under a "data_points" key, the default value codec writes that map
 * into a little-endian buffer, and the written bytes are compressed.
 */
package com.gallevo.sdk.upload;

import com.gallevo.sdk.codec.ValueCodecs;
import com.gallevo.sdk.data.DataPoint;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

public final class DataPointSerializer {
  private static byte[] gzip(byte[] body) {
    ByteArrayOutputStream outputStream = null;
    try {
      outputStream = new ByteArrayOutputStream();
      GZIPOutputStream gzipOut = new GZIPOutputStream(outputStream);
      gzipOut.write(body);
      // Closing the GZIP stream finishes compression and writes its trailer; reading the array
      // before this would give incomplete output.
      gzipOut.close();
      outputStream.close();
      return outputStream.toByteArray();
    } catch (IOException e) {
      // Callers get null when compression fails.
      return null;
    }
  }

  public static <T extends DataPoint> byte[] serialize(List<T> uploadData) {
    List<Map<String, Object>> uploadDataMap = new ArrayList<>();
    for (T dataPoint : uploadData) {
      uploadDataMap.add(dataPoint.asMapForUpload());
    }

    Map<String, Object> fullMap = new HashMap<>();
    fullMap.put("data_points", uploadDataMap);

    // The buffer size is estimated from the map's string form: twice its length plus 36 bytes.
    ByteBuffer buffer = ByteBuffer.allocate(fullMap.toString().length() * 2 + 36)
        .order(ByteOrder.LITTLE_ENDIAN);
    ValueCodecs.DEFAULT.writer().write(buffer, fullMap);
    // flip() sets the limit to the bytes written, so only those are copied out.
    buffer.flip();
    byte[] data = new byte[buffer.limit()];
    buffer.get(data);
    return gzip(data);
  }
}
