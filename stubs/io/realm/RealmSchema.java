package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in (stubs/, see README) for a realm's schema during a migration: the classes by name.
 */
public class RealmSchema {

    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    /** The class of that name, or null. */
    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public RealmObjectSchema create(String className) {
        if (classes.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema objectSchema = new RealmObjectSchema(className);
        classes.put(className, objectSchema);
        return objectSchema;
    }

    public boolean contains(String className) {
        return classes.containsKey(className);
    }
}
