/*
 * Stores SaasOfficeDetails records through the generic Realm repository. find, findAll, clear, add
 * and copy are inherited, and replace upserts one record in its own transaction. Because replace
 * matches on the primary key, a record with an existing key is overwritten rather than duplicated.
 */
package com.evladex.driver.data.repositories.impl;

import com.evladex.driver.data.models.SaasOfficeDetails;
import com.evladex.driver.data.repositories.ISaasOfficeRepository;
import com.evladex.driver.services.DatabaseRealm;

import io.realm.Realm;

public class SaasOfficeRepository extends RealmRepository<SaasOfficeDetails> implements ISaasOfficeRepository {

    public SaasOfficeRepository(DatabaseRealm databaseRealm) {
        super(SaasOfficeDetails.class, databaseRealm);
    }

    @Override
    public void replace(final SaasOfficeDetails saasOffice) {
        try (Realm realm = getRealm()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(saasOffice);
                }
            });
        }
    }
}
