package com.gallevo.sdk.data;

import com.gallevo.sdk.utilities.ReflectionUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * A timestamped record the SDK stores and uploads. Every public non-transient field is part of
 * the record: it is stored, parcelled and uploaded under its own name.
 */
public abstract class DataPoint extends BaseData {

  // Wall clock time in milliseconds the point was recorded at.
  public long timestamp;

  public long getTimestamp() {
    return timestamp;
  }

  /**
   * Field name to value of each instance field. Enum values go up by name, null fields are left
   * out.
   */
  public Map<String, Object> asMapForUpload() {
    Map<String, Object> map = new HashMap<>();
    for (Field field : ReflectionUtils.getSerializableFields(getClass())) {
      // Static fields belong to the class, not the point, so they are skipped.
      if (Modifier.isStatic(field.getModifiers())) {
        continue;
      }
      try {
        // Needed for fields that aren't public.
        field.setAccessible(true);
        Object value = field.get(this);
        // Uploaded as the constant's name, so renaming a constant changes what the server
        // receives.
        if (value instanceof Enum) {
          value = ((Enum<?>) value).name();
        }
        // A missing key means the field was null; zero and false are still put in.
        if (value != null) {
          map.put(field.getName(), value);
        }
      } catch (IllegalAccessException e) {
        // Public fields are always readable.
      }
    }
    return map;
  }

  /**
   * Estimated size of one point in an upload, in bytes, used to size upload batches.
   */
  public abstract int uploadSizeBytes();

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // getClass() equality: a GPS and an Event with the same timestamp differ, and so do
    // RawAccelerometer and AccidentRawAccelerometer.
    if (o == null || getClass() != o.getClass()) return false;
    // Only the timestamp is compared here; subclasses with fields of their own must override
    // equals and hashCode both.
    return timestamp == ((DataPoint) o).timestamp;
  }

  @Override
  public int hashCode() {
    // Same as Long.hashCode: both halves of the timestamp fold into the int.
    return (int) (timestamp ^ (timestamp >>> 32));
  }
}
