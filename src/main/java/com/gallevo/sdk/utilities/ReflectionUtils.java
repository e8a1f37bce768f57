package com.gallevo.sdk.utilities;

import com.gallevo.sdk.data.BaseData;
import com.gallevo.sdk.data.DataPoint;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.Set;

/**
 * Aggregates some utilities using reflection
 */
public final class ReflectionUtils {

  /**
   * Given a class return all non-transient fields in the class hierarchy,
   * up to and including DataPoint, excluding serialVersionUID.
   */
  public static Field[] getSerializableFields(Class<?> self) {
    // A set, so the returned field order is not defined.
    Set<Field> fields = new HashSet<>();

    try {
      Class<?> current = self;
      // Walks up from self, stopping before BaseData or after DataPoint, whichever comes first.
      while (current != BaseData.class && current != null) {
        Field[] declaredFields = current.getDeclaredFields();
        for (int i=0; i<declaredFields.length; i++) {
          Field field = declaredFields[i];
          if (Modifier.isTransient(field.getModifiers()) ||
              "serialVersionUID".equals(field.getName())) {
            continue;
          } else {
            fields.add(field);
          }
        }

        // Stop descending to the base class beyond DataPoint
        if (current == DataPoint.class) {
          break;
        } else {
          current = current.getSuperclass();
        }
      }

    } catch (SecurityException e) {
      Logger.debug("Security Exception in " + self.getName());
      // Logged with the class name, then rethrown to the caller.
      throw e;
    }

    return fields.toArray(new Field[fields.size()]);
  }

  /**
   * Create a new instance of mClass, or return null if that fails.
   */
  public static <T> T newInstanceOf(Class<? extends T> mClass) {
    // Requires an accessible no-argument constructor; otherwise null is returned.
    T t = null;
    try {
      t = mClass.newInstance();
    } catch (InstantiationException | IllegalAccessException e) {
      // fall through and return null
    }
    return t;
  }
}
