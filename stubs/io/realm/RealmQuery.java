package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Stand-in (stubs/, see README) for Realm's query over the stored objects of one class: equality
 * conditions on fields (all must hold), an optional ascending sort, and the finders.
 */
public class RealmQuery<E extends RealmModel> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private Field sortField;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return addEqualTo(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return addEqualTo(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return addEqualTo(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return addEqualTo(fieldName, value);
    }

    /**
     * The value's type is not checked against the field's type, so a mismatched type just matches
     * nothing here; Realm rejects the mismatch with an IllegalArgumentException.
     */
    private RealmQuery<E> addEqualTo(String fieldName, Object value) {
        Field field = RealmStore.field(clazz, fieldName);
        conditions.add(row -> valueEquals(RealmStore.get(field, row), value));
        return this;
    }

    /** Sorts ascending on the field; null values come first. */
    public RealmQuery<E> sort(String fieldName) {
        sortField = RealmStore.field(clazz, fieldName);
        return this;
    }

    /**
     * The results copy the matches at the moment of this call, unlike Realm, whose RealmResults
     * update live as the stored data changes.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, matches());
    }

    /** The first match, or null. */
    public E findFirst() {
        List<E> matches = matches();
        return matches.isEmpty() ? null : matches.get(0);
    }

    public long count() {
        return matches().size();
    }

    @SuppressWarnings("unchecked")
    private List<E> matches() {
        realm.checkOpen();
        List<E> matches = new ArrayList<>();
        for (Object row : realm.store.rows(clazz)) {
            if (conditions.stream().allMatch(condition -> condition.test(row))) {
                matches.add((E) row);
            }
        }
        if (sortField != null) {
            matches.sort(Comparator.comparing(row -> (Comparable<Object>) RealmStore.get(sortField, row),
                    Comparator.nullsFirst(Comparator.naturalOrder())));
        }
        return matches;
    }

    /** Equality as a column compares: any integer types by value, other values by equals. */
    static boolean valueEquals(Object stored, Object value) {
        if (stored instanceof Number && value instanceof Number) {
            Number a = (Number) stored;
            Number b = (Number) value;
            if (isIntegral(a) && isIntegral(b)) {
                return a.longValue() == b.longValue();
            }
            return a.doubleValue() == b.doubleValue();
        }
        return stored == null ? value == null : stored.equals(value);
    }

    private static boolean isIntegral(Number number) {
        return number instanceof Long || number instanceof Integer || number instanceof Short || number instanceof Byte;
    }
}
