// Stand-in for Firebase's DataSnapshot: a child's key and value; getValue(Class) maps the value onto the class's fields
// (through Gson, honouring @PropertyName).
package com.google.firebase.database;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class DataSnapshot {

    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingStrategy((FieldNamingStrategy) field -> field.isAnnotationPresent(PropertyName.class)
                    ? field.getAnnotation(PropertyName.class).value() : field.getName())
            .create();

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public <T> T getValue(Class<T> valueType) {
        if (value == null) {
            return null;
        }
        if (valueType.isInstance(value)) {
            return valueType.cast(value);
        }
        // Gson fills fields directly and never calls setters, whereas Firebase's own mapper works
        // through public fields and getters and setters.
        return GSON.fromJson(GSON.toJsonTree(value), valueType);
    }

    static Gson gson() {
        return GSON;
    }
}
