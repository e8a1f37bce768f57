/*
 * Serializes subclasses into an Android Parcel by reflection over their public fields and rebuilds
 * them through one shared CREATOR. writeToParcel writes the runtime class name first, then each
 * public non-static non-final field of a supported type, in name order. CREATOR reads the name
 * back, instantiates that class and hands the rest to hydrate, which reads the same fields in the
 * same order. Writer and reader must agree exactly on the field set and types, because the Parcel
 * carries no field names.
 */
package com.gallevo.sdk.utilities;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Comparator;

public abstract class GallevoParcelable implements Parcelable {
  public static final Creator<GallevoParcelable> CREATOR = new Creator<GallevoParcelable>() {

    // Returns null instead of throwing when the class named in the parcel cannot be loaded or
    // instantiated; the failure only reaches the debug log.
    private GallevoParcelable readInstance(Parcel parcel) {
      try {
        String parcelingClassName = parcel.readString();
        Class<?> parcelingClass = Class.forName(parcelingClassName);
        // newInstance needs an accessible no-argument constructor on the concrete subclass;
        // without one, InstantiationException or IllegalAccessException lands in the catches
        // below.
        GallevoParcelable obj = (GallevoParcelable) parcelingClass.newInstance();
        GallevoParcelable.hydrate(obj, parcel);
        return obj;
      } catch (ClassNotFoundException e) {
        Logger.debug(e.toString());
      } catch (InstantiationException e) {
        Logger.debug(e.toString());
      } catch (IllegalAccessException e) {
        Logger.debug(e.toString());
      }

      return null;
    }

    @Override
    public GallevoParcelable createFromParcel(Parcel parcel) {
      return readInstance(parcel);
    }

    @Override
    public GallevoParcelable[] newArray(int i) {
      return new GallevoParcelable[i];
    }
  };
  /**
   * Sorting by name fixes the field order, because getFields does not guarantee any order and the
   * write and read passes must walk the fields identically.
   */
  private static Comparator<Field> compareMemberByName = new FieldNameComparator();

  protected static void hydrate(GallevoParcelable obj, Parcel parcel) {
    try {
      // getFields also returns public fields inherited from superclasses, so those are serialized
      // alongside the subclass's own fields.
      Field[] fields = obj.getClass().getFields();
      Arrays.sort(fields, compareMemberByName);
      for (Field field : fields) {
        int modifiers = field.getModifiers();
        if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)) {
          continue;
        }
        Object value = null;
        Class type = field.getType();
        if (String.class.isAssignableFrom(type)) {
          value = parcel.readString();
        } else if (type == int.class) {
          value = parcel.readInt();
        } else if (type == long.class) {
          value = parcel.readLong();
        } else if (type == boolean.class) {
          // Booleans travel as one byte, which writeToParcel writes as 1 or 0; only 1 reads back
          // as true.
          value = parcel.readByte() == 1;
        } else if (type == double.class) {
          value = parcel.readDouble();
        } else if (type == float.class) {
          value = parcel.readFloat();
        } else if (type.isEnum()) {
          String str = parcel.readString();
          // Enums travel by constant name, and a null string restores null. A name the enum lacks
          // makes Enum.valueOf throw IllegalArgumentException, which is not caught here.
          value = str == null ? null : Enum.valueOf(type, str);
        } else {
          // Fields of other types are skipped here and in writeToParcel, so they keep whatever
          // value the no-argument constructor set.
          continue;
        }

        field.set(obj, value);
      }
    } catch (IllegalAccessException e) {
      Logger.debug(e.toString());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // The class name must come first, because readInstance reads it before any field data to
    // choose which class to instantiate.
    parcel.writeString(getClass().getName());
    Field[] fields = getClass().getFields();
    Arrays.sort(fields, compareMemberByName);
    try {
      for (Field field : fields) {
        final int modifiers = field.getModifiers();
        if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)) {
          continue;
        }
        String writeValue = null;
        Class type = field.getType();
        if (String.class.isAssignableFrom(type)) {
          writeValue = (String) field.get(this);
        } else if (type == int.class) {
          parcel.writeInt(field.getInt(this));
          continue;
        } else if (type == long.class) {
          parcel.writeLong(field.getLong(this));
          continue;
        } else if (type == boolean.class) {
          parcel.writeByte((byte) (field.getBoolean(this) ? 1 : 0));
          continue;
        } else if (type == double.class) {
          parcel.writeDouble(field.getDouble(this));
          continue;
        } else if (type == float.class) {
          parcel.writeFloat(field.getFloat(this));
          continue;
        } else if (type.isEnum()) {
          Enum e = (Enum) field.get(this);
          writeValue = e == null ? null : e.name();
        } else {
          continue;
        }
        parcel.writeString(writeValue);
      }
    } catch (IllegalAccessException e) {
      Logger.debug(e.toString());
    }
  }

  private static final class FieldNameComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
      Field f1 = (Field) o1;
      Field f2 = (Field) o2;
      return f1.getName().compareTo(f2.getName());
    }
  }
}
