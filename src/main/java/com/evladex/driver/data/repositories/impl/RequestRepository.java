/*
 * Stores Request records on top of the generic Realm repository and adds assigned-request queries
 * and a bulk wipe. The wipe deletes Request and seven related model classes. Like the other
 * methods that take a Realm, it relies on the caller's open transaction. The assigned queries
 * match the state string exactly and use the usual refreshed realm that closes after the call.
 */
package com.evladex.driver.data.repositories.impl;

import com.evladex.driver.data.models.Action;
import com.evladex.driver.data.models.Address;
import com.evladex.driver.data.models.Contact;
import com.evladex.driver.data.models.Customer;
import com.evladex.driver.data.models.Job;
import com.evladex.driver.data.models.PackageType;
import com.evladex.driver.data.models.Request;
import com.evladex.driver.data.models.TimeWindow;
import com.evladex.driver.data.repositories.IRequestRepository;
import com.evladex.driver.services.DatabaseRealm;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;

public class RequestRepository extends RealmRepository<Request> implements IRequestRepository {

    @Inject
    public RequestRepository(DatabaseRealm databaseRealm) {
        super(Request.class, databaseRealm);
    }

    @Override
    public void clearWithInnerClasses(Realm realm) {
        realm.where(Request.class).findAll().deleteAllFromRealm();
        realm.where(Job.class).findAll().deleteAllFromRealm();
        realm.where(Customer.class).findAll().deleteAllFromRealm();
        realm.where(PackageType.class).findAll().deleteAllFromRealm();
        realm.where(Address.class).findAll().deleteAllFromRealm();
        realm.where(Contact.class).findAll().deleteAllFromRealm();
        realm.where(TimeWindow.class).findAll().deleteAllFromRealm();
        realm.where(Action.class).findAll().deleteAllFromRealm();
    }

    @Override
    public int getAssignedRequestCount() {
        try (Realm realm = getRealm()) {
            // Counts in the database without loading any records. The count comes back as a long
            // and is narrowed to int.
            return (int) realm.where(Request.class).equalTo("state", "assigned").count();
        }
    }

    @Override
    public List<Request> getAssignedRequests() {
        try (Realm realm = getRealm()) {
            return realm.copyFromRealm(realm.where(Request.class).equalTo("state", "assigned").findAll());
        }
    }
}
