/*
 * Declares Request lookups, counting and listing of assigned requests, and clear and add methods
 * that run inside a transaction the caller opens on its Realm.
 */
package com.evladex.driver.data.repositories;

import com.evladex.driver.data.models.Request;

import io.realm.Realm;

import java.util.Collection;
import java.util.List;

public interface IRequestRepository {

    Request getById(long id);

    int getAssignedRequestCount();

    List<Request> getAssignedRequests();

    void clearWithInnerClasses(Realm realm);

    void add(Realm realm, Collection<Request> requests);
}
