package io.realm;

/**
 * Stand-in (stubs/, see README) for Realm's model base class. An object is managed when it is a
 * row of an in-memory store: what queries and copyToRealm return.
 */
public abstract class RealmObject implements RealmModel {

    public final boolean isManaged() {
        return RealmStore.isManagedAnywhere(this);
    }
}
