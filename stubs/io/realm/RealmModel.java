package io.realm;

/**
 * Stand-in (stubs/, see README) for Realm's marker of a storable model class.
 */
public interface RealmModel {
}
