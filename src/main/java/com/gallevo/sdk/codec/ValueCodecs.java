package com.gallevo.sdk.codec;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

/**
 * Binary encodings of upload values: maps, lists, strings, numbers, booleans and null.
 * <p>
 * DEFAULT writes each value as a one byte tag and its payload, in the buffer's byte order:
 * <ul>
 * <li>0 null, 1 false, 2 true (no payload)</li>
 * <li>3 integer (Byte, Short, Integer, Long): zigzag varint</li>
 * <li>4 floating point (Float, Double): 8 byte IEEE 754 double</li>
 * <li>5 string: varint count of UTF-16 units, then the units (2 bytes each)</li>
 * <li>6 list: varint count, then each item</li>
 * <li>7 map: varint count, then each key and its value</li>
 * </ul>
 * Enums are written as their name and anything else as its string form. No value takes more than
 * twice the length of its {@code toString()} plus a few bytes, which is what callers size their
 * buffers by.
 */
public enum ValueCodecs {
  DEFAULT;

  public static final byte NULL = 0;
  public static final byte FALSE = 1;
  public static final byte TRUE = 2;
  public static final byte INTEGER = 3;
  public static final byte DOUBLE = 4;
  public static final byte STRING = 5;
  public static final byte LIST = 6;
  public static final byte MAP = 7;

  public interface Writer {
    /**
     * @throws java.nio.BufferOverflowException when the buffer is too small
     */
    void write(ByteBuffer buffer, Object value);
  }

  private static final Writer TAGGED_WRITER = new Writer() {
    @Override
    public void write(ByteBuffer buffer, Object value) {
      if (value == null) {
        buffer.put(NULL);
      } else if (value instanceof Boolean) {
        buffer.put((Boolean) value ? TRUE : FALSE);
      } else if (value instanceof Long || value instanceof Integer
          || value instanceof Short || value instanceof Byte) {
        buffer.put(INTEGER);
        long n = ((Number) value).longValue();
        // Zigzag turns signed into unsigned so small negatives stay short: 0→0, -1→1, 1→2, -2→3. n
        // >> 63 is all ones for negatives.
        writeVarint(buffer, (n << 1) ^ (n >> 63));
      } else if (value instanceof Double || value instanceof Float) {
        buffer.put(DOUBLE);
        // Float is widened to double, so every floating value takes exactly 8 bytes.
        buffer.putDouble(((Number) value).doubleValue());
      } else if (value instanceof List) {
        List<?> list = (List<?>) value;
        buffer.put(LIST);
        writeVarint(buffer, list.size());
        for (Object item : list) {
          // Nested lists and maps recurse, so nesting depth is bounded only by the stack.
          write(buffer, item);
        }
      } else if (value instanceof Map) {
        Map<?, ?> map = (Map<?, ?>) value;
        buffer.put(MAP);
        writeVarint(buffer, map.size());
        // Keys go in entrySet order, so a HashMap gives no fixed order between runs.
        for (Map.Entry<?, ?> entry : map.entrySet()) {
          write(buffer, entry.getKey());
          write(buffer, entry.getValue());
        }
      } else {
        // Enums go by name(), not toString(). Other Number types such as BigDecimal, and
        // Characters, end up here as strings.
        String s = value instanceof Enum ? ((Enum<?>) value).name() : value.toString();
        buffer.put(STRING);
        // Counts UTF-16 units, not code points: a character outside the BMP counts 2.
        writeVarint(buffer, s.length());
        for (int i = 0; i < s.length(); i++) {
          // Each unit takes 2 bytes in the buffer's byte order. "héllo" takes 1 tag + 1 count + 10
          // = 12 bytes.
          buffer.putChar(s.charAt(i));
        }
      }
    }
  };

  /**
   * Seven bits a byte, lowest first; the high bit says more bytes follow.
   */
  private static void writeVarint(ByteBuffer buffer, long n) {
    // Loops while bits above the lowest seven remain. 300 goes out as 0xAC 0x02.
    while ((n & ~0x7FL) != 0) {
      buffer.put((byte) ((n & 0x7F) | 0x80));
      // Unsigned shift, so a negative n ends after 10 bytes instead of looping forever.
      n >>>= 7;
    }
    buffer.put((byte) n);
  }

  /**
   * The writer keeps no state; the same instance is returned every time.
   */
  public Writer writer() {
    return TAGGED_WRITER;
  }
}
