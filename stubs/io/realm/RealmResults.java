package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Stand-in (stubs/, see README) for Realm's query results: the matching stored objects, in table
 * order or the query's sort order, taken when the query ran.
 */
public class RealmResults<E> extends ArrayList<E> {

    private final Realm realm;

    RealmResults(Realm realm, Collection<E> rows) {
        // Editable here; Realm's results reject add and remove.
        super(rows);
        this.realm = realm;
    }

    /** Deletes every object of the results from the realm; needs a write transaction. */
    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        if (isEmpty()) {
            return false;
        }
        realm.store.delete(new ArrayList<>(this));
        clear();
        return true;
    }
}
