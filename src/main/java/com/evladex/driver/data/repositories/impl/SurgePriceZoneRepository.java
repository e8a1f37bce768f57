/*
 * Stores SurgePriceZone records through the generic Realm repository. findAll, clear and the
 * collection add are inherited, and replace upserts one zone by its primary key in its own
 * transaction.
 */
package com.evladex.driver.data.repositories.impl;

import com.evladex.driver.data.models.SurgePriceZone;
import com.evladex.driver.data.repositories.ISurgePriceZoneRepository;
import com.evladex.driver.services.DatabaseRealm;

import io.realm.Realm;

public class SurgePriceZoneRepository extends RealmRepository<SurgePriceZone> implements ISurgePriceZoneRepository {

    public SurgePriceZoneRepository(DatabaseRealm databaseRealm) {
        super(SurgePriceZone.class, databaseRealm);
    }


    @Override
    public void replace(final SurgePriceZone item) {
        try (Realm realm = getRealm()) {
            // r is the realm passed to the transaction, the same instance opened above.
            realm.executeTransaction(r -> {
                r.copyToRealmOrUpdate(item);
            });
        }
    }
}
