/*
 * Unlike Realm, nothing here stops a managed object's fields from being set outside a write
 * transaction. Every thread also reads the same row objects, so other threads see uncommitted
 * writes at once. Realm throws on such a write and shows other threads only committed versions.
 */
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Stand-in (stubs/, see README): the in-memory database behind one realm name, kept for the life of
 * the process. Each model class is a table of "managed" instances: the objects the store owns and
 * hands out from queries. Values are persisted through the model's fields (static, transient and
 * {@link Ignore} fields excepted), so the models' plain realmGet$/realmSet$ accessors read and write
 * the stored row. One write transaction at a time; a cancelled transaction restores every table,
 * field and list to its state at begin.
 */
final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    private final Set<Object> managed = java.util.Collections.newSetFromMap(new IdentityHashMap<>());
    private long schemaVersion;
    private Snapshot snapshot;

    private RealmStore(long schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    /**
     * The store of the configuration's name; a stored schema version that differs from the
     * configuration's wipes the data when the configuration allows it, as a migration would need.
     */
    static synchronized RealmStore open(RealmConfiguration configuration) {
        RealmStore store = STORES.get(configuration.getRealmFileName());
        if (store == null) {
            store = new RealmStore(configuration.getSchemaVersion());
            STORES.put(configuration.getRealmFileName(), store);
        } else if (store.schemaVersion != configuration.getSchemaVersion()) {
            if (!configuration.shouldDeleteRealmIfMigrationNeeded()) {
                // A version mismatch without deleteRealmIfMigrationNeeded throws
                // IllegalStateException here, where Realm throws RealmMigrationNeededException.
                // Only the version number is compared, so model fields that change under the same
                // version neither wipe the data nor fail as they would in Realm.
                throw new IllegalStateException("Migration is required: schema version " + store.schemaVersion
                        + " is stored, " + configuration.getSchemaVersion() + " is configured");
            }
            synchronized (store) {
                store.tables.clear();
                store.managed.clear();
                store.schemaVersion = configuration.getSchemaVersion();
            }
        }
        return store;
    }

    static synchronized boolean isManagedAnywhere(Object object) {
        for (RealmStore store : STORES.values()) {
            if (store.isManaged(object)) {
                return true;
            }
        }
        return false;
    }

    synchronized boolean isManaged(Object object) {
        return managed.contains(object);
    }

    synchronized List<Object> rows(Class<?> clazz) {
        List<Object> table = tables.get(clazz);
        return table == null ? new ArrayList<>() : new ArrayList<>(table);
    }

    // --- copying in and out -------------------------------------------------------------------

    /**
     * Copies an unmanaged object graph into the store and returns the managed root. With update,
     * an object whose primary key is already stored overwrites that row; without, it is refused.
     */
    synchronized Object copyIn(Object object, boolean update, Map<Object, Object> done) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (managed.contains(object)) {
            return object;
        }
        Object copy = done.get(object);
        if (copy != null) {
            return copy;
        }
        Class<?> clazz = object.getClass();
        Field key = primaryKey(clazz);
        Object target = null;
        if (key != null) {
            Object value = get(key, object);
            target = findByKey(clazz, key, value);
            if (target != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + value
                        + " (" + clazz.getSimpleName() + ")");
            }
        }
        boolean isNew = target == null;
        if (isNew) {
            target = newInstance(clazz);
        }
        done.put(object, target);
        for (Field field : fields(clazz)) {
            set(field, target, copyValueIn(get(field, object), update, done));
        }
        if (isNew) {
            tables.computeIfAbsent(clazz, c -> new ArrayList<>()).add(target);
            managed.add(target);
        }
        return target;
    }

    private Object copyValueIn(Object value, boolean update, Map<Object, Object> done) {
        if (value instanceof RealmModel) {
            return copyIn(value, update, done);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            list.store = this;
            for (Object item : (RealmList<?>) value) {
                list.add(copyValueIn(item, update, done));
            }
            return list;
        }
        return copyPlain(value);
    }

    /**
     * A detached deep copy of a managed object, down to maxDepth links; deeper links are null.
     */
    synchronized Object copyOut(Object object, int depth, int maxDepth, Map<Object, Object> done) {
        Object copy = done.get(object);
        if (copy != null) {
            return copy;
        }
        Class<?> clazz = object.getClass();
        copy = newInstance(clazz);
        done.put(object, copy);
        for (Field field : fields(clazz)) {
            set(field, copy, copyValueOut(get(field, object), depth, maxDepth, done));
        }
        return copy;
    }

    private Object copyValueOut(Object value, int depth, int maxDepth, Map<Object, Object> done) {
        if (value instanceof RealmModel) {
            return depth >= maxDepth ? null : copyOut(value, depth + 1, maxDepth, done);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            if (depth < maxDepth) {
                for (Object item : (RealmList<?>) value) {
                    list.add(copyValueOut(item, depth, maxDepth, done));
                }
            }
            return list;
        }
        return copyPlain(value);
    }

    private static Object copyPlain(Object value) {
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        return value;
    }

    // --- deleting ------------------------------------------------------------------------------

    /**
     * Removes the objects from their tables; links to them become null and lists drop them, as
     * Realm does with links to a deleted row.
     */
    synchronized void delete(Collection<?> objects) {
        Set<Object> gone = java.util.Collections.newSetFromMap(new IdentityHashMap<>());
        for (Object object : objects) {
            // A deleted object leaves the managed set, so isManaged turns false for it and its
            // fields stay readable. In Realm the object stays managed but becomes invalid, and any
            // field access throws IllegalStateException.
            if (managed.remove(object)) {
                gone.add(object);
                tables.get(object.getClass()).removeIf(row -> row == object);
            }
        }
        if (gone.isEmpty()) {
            return;
        }
        for (Object row : managed) {
            for (Field field : fields(row.getClass())) {
                Object value = get(field, row);
                if (value instanceof RealmList) {
                    ((RealmList<?>) value).removeIf(gone::contains);
                } else if (value != null && gone.contains(value)) {
                    set(field, row, null);
                }
            }
        }
    }

    // --- transactions --------------------------------------------------------------------------

    /** Records every table, managed field and managed list, for a rollback. */
    synchronized void snapshot() {
        Snapshot s = new Snapshot();
        for (Map.Entry<Class<?>, List<Object>> table : tables.entrySet()) {
            s.tables.put(table.getKey(), new ArrayList<>(table.getValue()));
        }
        for (Object row : managed) {
            List<Field> fields = fields(row.getClass());
            Object[] values = new Object[fields.size()];
            for (int i = 0; i < values.length; i++) {
                values[i] = get(fields.get(i), row);
                if (values[i] instanceof RealmList) {
                    s.lists.put(values[i], new ArrayList<>((RealmList<?>) values[i]));
                }
            }
            s.values.put(row, values);
        }
        snapshot = s;
    }

    synchronized void commit() {
        snapshot = null;
    }

    @SuppressWarnings("unchecked")
    synchronized void rollback() {
        Snapshot s = snapshot;
        snapshot = null;
        if (s == null) {
            return;
        }
        tables.clear();
        tables.putAll(s.tables);
        // Objects created during the cancelled transaction are not in the snapshot, so they are
        // not put back in the managed set: they report isManaged false and keep their values.
        // Realm leaves them as invalid managed objects instead.
        managed.clear();
        for (Map.Entry<Object, Object[]> row : s.values.entrySet()) {
            managed.add(row.getKey());
            List<Field> fields = fields(row.getKey().getClass());
            for (int i = 0; i < fields.size(); i++) {
                set(fields.get(i), row.getKey(), row.getValue()[i]);
            }
        }
        for (Map.Entry<Object, List<Object>> list : s.lists.entrySet()) {
            RealmList<Object> realmList = (RealmList<Object>) list.getKey();
            realmList.clear();
            realmList.addAll(list.getValue());
        }
    }

    private static final class Snapshot {
        final Map<Class<?>, List<Object>> tables = new HashMap<>();
        final Map<Object, Object[]> values = new IdentityHashMap<>();
        final Map<Object, List<Object>> lists = new IdentityHashMap<>();
    }

    // --- reflection ----------------------------------------------------------------------------

    private Object findByKey(Class<?> clazz, Field key, Object value) {
        List<Object> table = tables.get(clazz);
        if (table != null) {
            for (Object row : table) {
                if (RealmQuery.valueEquals(get(key, row), value)) {
                    return row;
                }
            }
        }
        return null;
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    /** The persisted fields of a model class and its model superclasses. */
    static synchronized List<Field> fields(Class<?> clazz) {
        List<Field> fields = FIELDS.get(clazz);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                            && !field.isAnnotationPresent(Ignore.class) && !field.isSynthetic()) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            FIELDS.put(clazz, fields);
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                + clazz.getSimpleName() + "'.");
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName() + " needs a constructor without arguments", e);
        }
    }
}
