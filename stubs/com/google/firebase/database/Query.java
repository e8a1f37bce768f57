// Stand-in for Firebase's Query: the children of a location, ordered by key or by one child's value, maybe only the last n.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Query {

    final FirebaseDatabase database;
    final List<String> path;
    private final String orderByChild;
    private final int limitToLast;

    Query(FirebaseDatabase database, List<String> path, String orderByChild, int limitToLast) {
        this.database = database;
        this.path = path;
        this.orderByChild = orderByChild;
        this.limitToLast = limitToLast;
    }

    public Query orderByChild(String key) {
        return new Query(database, path, key, limitToLast);
    }

    public Query limitToLast(int limit) {
        // There is no check here, and 0 or less means no limit; Firebase throws on a limit under 1
        // or a second limit.
        return new Query(database, path, orderByChild, limit);
    }

    /** The listener first hears of every child the query holds now, then of each change. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.addListener(this, listener);
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        database.removeListener(this, listener);
    }

    /** The children of the value at this location, in this query's order and limit. */
    List<Map.Entry<String, Object>> children(Object value) {
        List<Map.Entry<String, Object>> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(Map.entry((String) entry.getKey(), entry.getValue()));
            }
        }
        Comparator<Map.Entry<String, Object>> byKey = (a, b) -> compareKeys(a.getKey(), b.getKey());
        if (orderByChild != null) {
            children.sort(Comparator.<Map.Entry<String, Object>, Object>comparing(
                    entry -> entry.getValue() instanceof Map ? ((Map<?, ?>) entry.getValue()).get(orderByChild) : null,
                    Query::compareValues).thenComparing(byKey));
        } else {
            children.sort(byKey);
        }
        if (limitToLast > 0 && children.size() > limitToLast) {
            children = new ArrayList<>(children.subList(children.size() - limitToLast, children.size()));
        }
        return children;
    }

    /** Missing values first, then false, true, numbers, strings and objects. */
    private static int compareValues(Object a, Object b) {
        int rank = Integer.compare(rank(a), rank(b));
        if (rank != 0) {
            return rank;
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        return 0;
    }

    private static int rank(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 2 : 1;
        }
        return value instanceof Number ? 3 : value instanceof String ? 4 : 5;
    }

    /** Keys that are whole numbers come first, in numeric order, then the others in string order. */
    private static int compareKeys(String a, String b) {
        Long x = asInteger(a);
        Long y = asInteger(b);
        if (x != null && y != null) {
            return x.compareTo(y);
        }
        if (x != null || y != null) {
            return x != null ? -1 : 1;
        }
        return a.compareTo(b);
    }

    private static Long asInteger(String key) {
        // Up to 18 digits sort as numbers here, while Firebase does so only for 32-bit integers.
        if (!key.matches("-?[0-9]{1,18}")) {
            return null;
        }
        return Long.parseLong(key);
    }
}
