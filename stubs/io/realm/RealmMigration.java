package io.realm;

/**
 * Stand-in (stubs/, see README) for Realm's schema migration callback.
 */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
