package com.gallevo.sdk.detection3;

import java.util.HashMap;
import java.util.Map;

/**
 * Named values that travel with the state data from one state to the next.
 */
public final class Extras {
  /**
   * One map holds all types, so setting a key replaces whatever type was stored there.
   */
  public final Map<String, Object> values = new HashMap<>();

  public void setInt(String key, int value) {
    values.put(key, value);
  }

  /**
   * @return null when no Integer is stored under the key
   */
  public Integer getInteger(String key) {
    Object value = values.get(key);
    // A value of another type under the key also gives null.
    return value instanceof Integer ? (Integer) value : null;
  }

  public void setString(String key, String value) {
    values.put(key, value);
  }

  /**
   * @return null when no String is stored under the key
   */
  public String getString(String key) {
    Object value = values.get(key);
    return value instanceof String ? (String) value : null;
  }
}
