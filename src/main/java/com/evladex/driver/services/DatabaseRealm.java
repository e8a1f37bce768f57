/*
 * Configures Realm once with a fixed file name and schema version 0, and registers that
 * configuration as the process default. getRealmInstance then opens it with
 * Realm.getDefaultInstance.
 */
package com.evladex.driver.services;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class DatabaseRealm {
    private static final String NAME = "driver.realm";
    private static final int SCHEMA_VERSION = 0;

    private RealmConfiguration realmConfiguration;

    public void setup() {
        if (realmConfiguration == null) {
            realmConfiguration = new RealmConfiguration.Builder()
                    .name(NAME)
                    .schemaVersion(SCHEMA_VERSION)
                    .deleteRealmIfMigrationNeeded()
                    .build();
            Realm.setDefaultConfiguration(realmConfiguration);
        } else {
            // A second setup on the same object throws. getRealmInstance depends on setup having
            // run first.
            throw new IllegalStateException("Database already configured");
        }
    }

    public Realm getRealmInstance() {
        return Realm.getDefaultInstance();
    }
}
