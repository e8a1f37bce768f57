package io.realm;

import java.util.ArrayList;

/**
 * Stand-in (stubs/, see README) for Realm's list of values or linked objects. A list built by the
 * app is a plain list; the lists of stored objects belong to their store.
 */
public class RealmList<E> extends ArrayList<E> {

    /** The store whose rows hold this list, or null for an unmanaged list. */
    transient RealmStore store;

    public RealmList() {
    }

    public E first() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return get(0);
    }

    public E last() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return get(size() - 1);
    }

    /** Removes the object at the position from the list and deletes it from the realm. */
    public void deleteFromRealm(int location) {
        if (store == null) {
            throw new IllegalStateException("This method is only available in managed mode.");
        }
        E object = remove(location);
        store.delete(java.util.Collections.singletonList(object));
    }
}
