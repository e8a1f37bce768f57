/*
 * Stores Zone records through the generic Realm repository. findAll, clear and the collection add
 * are inherited, and replace upserts one zone in its own transaction, so a zone with an existing
 * primary key is overwritten.
 */
package com.evladex.driver.data.repositories.impl;

import com.evladex.driver.data.models.Zone;
import com.evladex.driver.data.repositories.IZoneRepository;
import com.evladex.driver.services.DatabaseRealm;

import io.realm.Realm;

public class ZoneRepository extends RealmRepository<Zone> implements IZoneRepository {

    public ZoneRepository(DatabaseRealm databaseRealm) {
        super(Zone.class, databaseRealm);
    }

    @Override
    public void replace(final Zone item) {
        try (Realm realm = getRealm()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(item);
                }
            });
        }
    }
}
