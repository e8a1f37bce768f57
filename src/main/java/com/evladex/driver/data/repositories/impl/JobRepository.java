/*
 * Stores and updates Job records through Realm. Reads open a refreshed realm, query it, and return
 * detached copies through copyFromRealm. Those copies stay usable after the realm closes at the
 * end of each try block. setIncoming and setPast always write the two flags as opposites, and
 * getJobs selects jobs by one of these flags, sorted by order.
 */
package com.evladex.driver.data.repositories.impl;

import com.evladex.driver.data.models.Action;
import com.evladex.driver.data.models.Job;
import com.evladex.driver.data.repositories.IJobRepository;
import com.evladex.driver.services.DatabaseRealm;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;

public class JobRepository extends RealmRepository<Job> implements IJobRepository {

    /**
     * Names of the boolean Job fields. Pass one of them to getJobs as the field that must be true.
     */
    public static final String INCOMING = "isIncoming";
    public static final String PAST = "isPast";

    @Inject
    public JobRepository(DatabaseRealm databaseRealm) {
        super(Job.class, databaseRealm);
    }

    @Override
    public List<Job> getJobs(String field) {
        try (Realm realm = getRealm()) {
            return realm.copyFromRealm(realm.where(Job.class).equalTo(field, true).sort("order").findAll());
        }
    }

    @Override
    public Job setPast(long id, int order) {
        return setState(id, order, false, true);
    }

    @Override
    public Job setIncoming(long id, int order) {
        return setState(id, order, true, false);
    }

    /**
     * Fetches the managed job first so the transaction edits the stored object in place. The copy
     * returned afterwards holds the committed flags and order. An unknown id returns null without
     * opening a transaction. Example: setPast(7, 3) leaves job 7 with isIncoming false, isPast
     * true and order 3.
     */
    private Job setState(long id, int order, boolean isIncoming, boolean isPast) {
        try (Realm realm = getRealm()) {
            Job job = getById(realm, id);
            if (job == null) {
                return null;
            }
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    job.setIncoming(isIncoming);
                    job.setPast(isPast);
                    job.setOrder(order);
                }
            });
            return realm.copyFromRealm(job);
        }
    }

    @Override
    public void removeFirstPreRequisiteAction(Action action) {
        if (action != null && action.getPreRequisiteActions() != null && !action.getPreRequisiteActions().isEmpty()) {
            if (action.isManaged()) {
                try (Realm realm = getRealm()) {
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            action.getPreRequisiteActions().deleteFromRealm(0);
                        }
                    });
                }
            } else {
                action.getPreRequisiteActions().remove(0);
            }
        }
    }

    @Override
    public Job getFirstJob() {
        try (Realm realm = getRealm()) {
            // Takes the first stored Job with no filter or sort applied. Returns null when no jobs
            // are stored.
            Job job = realm.where(Job.class).findFirst();
            if (job == null) {
                return null;
            }
            return realm.copyFromRealm(job);
        }
    }
}
