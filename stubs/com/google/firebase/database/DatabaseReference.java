// Stand-in for Firebase's DatabaseReference: a location of the in-memory tree, to read, write and listen to.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static long lastPush;

    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path, null, 0);
    }

    /** The last segment of the path; null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** A relative path: segments split at "/", empty ones dropped. */
    public DatabaseReference child(String pathString) {
        List<String> child = new ArrayList<>(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                child.add(segment);
            }
        }
        return new DatabaseReference(database, child);
    }

    /** A new child whose key sorts after every key pushed before it. */
    public DatabaseReference push() {
        long id;
        synchronized (DatabaseReference.class) {
            id = lastPush = Math.max(lastPush + 1, System.currentTimeMillis() << 12);
        }
        // There is no random part, unlike Firebase push IDs: the long fills only the last 11
        // characters, and the first 9 stay '-'.
        char[] key = new char[20];
        for (int i = 19; i >= 0; i--) {
            key[i] = PUSH_CHARS.charAt((int) (id & 63));
            id >>>= 6;
        }
        return child(new String(key));
    }

    public void setValue(Object value) {
        setValue(value, null);
    }

    public void setValue(Object value, final CompletionListener listener) {
        Map<List<String>, Object> values = new LinkedHashMap<>();
        values.put(path, value);
        database.write(values, completion(listener));
    }

    public void updateChildren(Map<String, Object> update) {
        updateChildren(update, null);
    }

    /** Each key is a path below this location; the other children stay. */
    public void updateChildren(Map<String, Object> update, final CompletionListener listener) {
        Map<List<String>, Object> values = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            values.put(child(entry.getKey()).path, entry.getValue());
        }
        database.write(values, completion(listener));
    }

    private Runnable completion(final CompletionListener listener) {
        return listener == null ? null : () -> listener.onComplete(null, this);
    }

    @Override
    public String toString() {
        return "/" + String.join("/", path);
    }
}
