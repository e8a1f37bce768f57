/*
 * Stores the Statistics record through the generic Realm repository. find, clear and copy are
 * inherited, and replace upserts one record in its own transaction. A record with an existing
 * primary key is overwritten rather than duplicated.
 */
package com.evladex.driver.data.repositories.impl;

import com.evladex.driver.data.models.Statistics;
import com.evladex.driver.data.repositories.IStatisticsRepository;
import com.evladex.driver.services.DatabaseRealm;

import io.realm.Realm;

public class StatisticsRepository extends RealmRepository<Statistics> implements IStatisticsRepository {

    public StatisticsRepository(DatabaseRealm databaseRealm) {
        super(Statistics.class, databaseRealm);
    }

    @Override
    public void replace(final Statistics item) {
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
