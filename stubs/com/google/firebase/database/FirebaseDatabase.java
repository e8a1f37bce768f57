// Stand-in for Firebase Realtime Database: one in-memory tree per process (maps of children, leaves of strings, longs,
// doubles and booleans); each write tells the child listeners of the queries it touches, on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final Map<String, Object> root = new LinkedHashMap<>();
    private final List<Registration> registrations = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    private static final class Registration {
        final Query query;
        final ChildEventListener listener;
        List<Map.Entry<String, Object>> children;

        Registration(Query query, ChildEventListener listener) {
            this.query = query;
            this.listener = listener;
        }
    }

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    // ---- the tree

    /** The value at the path, a deep copy. */
    synchronized Object get(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return copy(node);
    }

    /** Sets (or with null deletes) each path's value, then tells the listeners; the completion runs after them. */
    synchronized void write(Map<List<String>, Object> values, Runnable completion) {
        long now = System.currentTimeMillis();
        for (Map.Entry<List<String>, Object> entry : values.entrySet()) {
            put(root, entry.getKey(), 0, toTree(entry.getValue(), now));
        }
        final List<Runnable> events = new ArrayList<>();
        for (Registration registration : registrations) {
            List<Map.Entry<String, Object>> children = registration.query.children(get(registration.query.path));
            events.addAll(diff(registration, registration.children, children));
            registration.children = children;
        }
        main.post(() -> {
            for (Runnable event : events) {
                event.run();
            }
            if (completion != null) {
                completion.run();
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static void put(Map<String, Object> node, List<String> path, int index, Object value) {
        String key = path.get(index);
        if (index == path.size() - 1) {
            if (value == null) {
                node.remove(key);
            } else {
                node.put(key, value);
            }
            return;
        }
        Object child = node.get(key);
        if (!(child instanceof Map)) {
            if (value == null) {
                return;
            }
            child = new LinkedHashMap<String, Object>();
            node.put(key, child);
        }
        put((Map<String, Object>) child, path, index + 1, value);
        if (((Map<?, ?>) child).isEmpty()) {
            node.remove(key);
        }
    }

    /**
     * The value as stored: maps (lists by index) of children, strings, booleans, longs (whole numbers) and doubles;
     * objects by their fields; ServerValue.TIMESTAMP becomes the time of the write; null and empty maps are nothing.
     */
    private static Object toTree(Object value, long now) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Number) {
            double number = ((Number) value).doubleValue();
            return number == Math.rint(number) && !Double.isInfinite(number) && Math.abs(number) < 9e18
                    ? (Object) (long) number : (Object) number;
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        // The placeholder becomes this device's clock at the write, whereas Firebase puts in the
        // server's time.
        if (ServerValue.TIMESTAMP.equals(value)) {
            return now;
        }
        Map<String, Object> children = new LinkedHashMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = toTree(entry.getValue(), now);
                if (child != null) {
                    children.put(String.valueOf(entry.getKey()), child);
                }
            }
        } else if (value instanceof Collection || value.getClass().isArray()) {
            // Plain Java arrays are stored here like lists, whereas Firebase's own serializer
            // rejects arrays and asks for Lists.
            Object[] items = value instanceof Collection ? ((Collection<?>) value).toArray() : boxed(value);
            for (int i = 0; i < items.length; i++) {
                Object child = toTree(items[i], now);
                if (child != null) {
                    children.put(String.valueOf(i), child);
                }
            }
        } else {
            // Objects are read through Gson, field by field and private fields included, whereas
            // Firebase reads their public fields and getters.
            return toTree(fromJson(DataSnapshot.gson().toJsonTree(value)), now);
        }
        return children.isEmpty() ? null : children;
    }

    private static Object[] boxed(Object array) {
        Object[] items = new Object[Array.getLength(array)];
        for (int i = 0; i < items.length; i++) {
            items[i] = Array.get(array, i);
        }
        return items;
    }

    private static Object fromJson(JsonElement json) {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        if (json.isJsonPrimitive()) {
            JsonPrimitive primitive = json.getAsJsonPrimitive();
            return primitive.isBoolean() ? primitive.getAsBoolean()
                    : primitive.isNumber() ? (Object) primitive.getAsDouble() : primitive.getAsString();
        }
        Map<String, Object> map = new LinkedHashMap<>();
        if (json.isJsonArray()) {
            JsonArray array = json.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                map.put(String.valueOf(i), fromJson(array.get(i)));
            }
        } else {
            JsonObject object = json.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                map.put(entry.getKey(), fromJson(entry.getValue()));
            }
        }
        return map;
    }

    private static Object copy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            copy.put((String) entry.getKey(), copy(entry.getValue()));
        }
        return copy;
    }

    // ---- listeners

    synchronized void addListener(Query query, ChildEventListener listener) {
        Registration registration = new Registration(query, listener);
        registration.children = query.children(get(query.path));
        registrations.add(registration);
        final List<Runnable> events = diff(registration, new ArrayList<>(), registration.children);
        main.post(() -> {
            for (Runnable event : events) {
                event.run();
            }
        });
    }

    synchronized void removeListener(Query query, ChildEventListener listener) {
        for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
            Registration registration = it.next();
            if (registration.listener == listener && registration.query.path.equals(query.path)) {
                it.remove();
            }
        }
    }

    /** Removed children first, then added and changed ones in the query's order; events of a removed listener are dropped. */
    private List<Runnable> diff(final Registration registration, List<Map.Entry<String, Object>> before,
                                List<Map.Entry<String, Object>> after) {
        final ChildEventListener listener = registration.listener;
        List<Runnable> events = new ArrayList<>();
        Map<String, Object> old = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : before) {
            old.put(entry.getKey(), entry.getValue());
        }
        Set<String> now = new HashSet<>();
        for (Map.Entry<String, Object> entry : after) {
            now.add(entry.getKey());
        }
        for (Map.Entry<String, Object> entry : before) {
            if (!now.contains(entry.getKey())) {
                final DataSnapshot snapshot = new DataSnapshot(entry.getKey(), entry.getValue());
                events.add(() -> {
                    if (isRegistered(registration)) {
                        listener.onChildRemoved(snapshot);
                    }
                });
            }
        }
        String previous = null;
        // A child that only changes place in the order gets no onChildMoved here, whereas Firebase
        // raises onChildMoved when a child's sort position changes.
        for (Map.Entry<String, Object> entry : after) {
            final DataSnapshot snapshot = new DataSnapshot(entry.getKey(), copy(entry.getValue()));
            final String previousKey = previous;
            if (!old.containsKey(entry.getKey())) {
                events.add(() -> {
                    if (isRegistered(registration)) {
                        listener.onChildAdded(snapshot, previousKey);
                    }
                });
            } else if (!Objects.equals(old.get(entry.getKey()), entry.getValue())) {
                events.add(() -> {
                    if (isRegistered(registration)) {
                        listener.onChildChanged(snapshot, previousKey);
                    }
                });
            }
            previous = entry.getKey();
        }
        return events;
    }

    private synchronized boolean isRegistered(Registration registration) {
        return registrations.contains(registration);
    }
}
