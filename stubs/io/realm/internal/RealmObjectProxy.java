package io.realm.internal;

/**
 * Stand-in (stubs/, see README) for the interface of Realm's generated proxy classes. The in-memory
 * realm stores the model classes themselves, so no object implements it.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
