/*
 * Generic Realm-backed repository for one model class, extended by the concrete repositories. Each
 * public method without a Realm argument opens a refreshed realm from DatabaseRealm and does its
 * work, with writes inside executeTransaction. It closes the realm when the try block ends and
 * returns detached copies of results. The overloads that take a Realm run the raw operation
 * against the caller's realm. The caller owns that realm's lifetime and must already be in a
 * transaction for writes.
 */
package com.evladex.driver.data.repositories.impl;

import com.evladex.driver.services.DatabaseRealm;

import io.realm.Realm;
import io.realm.RealmModel;

import java.util.Collection;
import java.util.List;

public abstract class RealmRepository<T extends RealmModel> {

    protected final DatabaseRealm databaseRealm;
    /**
     * Model class that every query in this repository targets.
     */
    private final Class<T> clazz;

    RealmRepository(Class<T> clazz, DatabaseRealm databaseRealm) {
        this.clazz = clazz;
        this.databaseRealm = databaseRealm;
    }

    /**
     * refresh brings the instance up to the latest committed data, so reads see writes made
     * through other instances.
     */
    protected Realm getRealm() {
        Realm realm = databaseRealm.getRealmInstance();
        realm.refresh();
        return realm;
    }

    /**
     * Returns a detached copy of the record with this id, or null if there is none. The copy is
     * taken before the realm closes.
     */
    public T getById(long id) {
        try (Realm realm = getRealm()) {
            T item = getById(realm, id);
            if (item != null) {
                return realm.copyFromRealm(item);
            }
        }
        return null;
    }

    /**
     * Returns a managed object bound to the caller's realm, valid only while that realm stays
     * open. The model must have a field named id.
     */
    public T getById(Realm realm, long id) {
        return realm.where(clazz)
                .equalTo("id", id)
                .findFirst();
    }

    public List<T> findAll() {
        try (Realm realm = getRealm()) {
            return realm.copyFromRealm(realm.where(clazz).findAll());
        }
    }

    /**
     * Returns the first stored record as a detached copy, or null. Repositories that keep a single
     * record use this to read it.
     */
    public T find() {
        try (Realm realm = getRealm()) {
            T object = realm.where(clazz)
                    .findFirst();
            if (object != null) {
                return realm.copyFromRealm(object);
            }
        }
        return null;
    }

    /**
     * Upserts all items in one transaction. If writing fails partway, executeTransaction cancels
     * it and none of the items are kept.
     */
    public void add(final Collection<T> items) {
        try (Realm realm = getRealm()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmRepository.this.add(realm, items);
                }
            });
        }
    }

    public void add(final T item) {
        try (Realm realm = getRealm()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmRepository.this.add(realm, item);
                }
            });
        }
    }

    /**
     * Inserts with copyToRealm. Unlike the add methods, this does not merge with an existing
     * record that has the same primary key.
     */
    public void copy(final Collection<T> items) {
        try (Realm realm = getRealm()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmRepository.this.copy(realm, items);
                }
            });
        }
    }

    public void copy(final T item) {
        try (Realm realm = getRealm()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmRepository.this.copy(realm, item);
                }
            });
        }
    }

    public void copy(Realm realm, T object) {
        realm.copyToRealm(object);
    }

    public void copy(Realm realm, Collection<T> objects) {
        realm.copyToRealm(objects);
    }

    /**
     * copyToRealmOrUpdate inserts new records and overwrites those whose primary key already
     * exists. It requires a model with a primary key.
     */
    public void add(Realm realm, T object) {
        realm.copyToRealmOrUpdate(object);
    }

    public void add(Realm realm, Collection<T> objects) {
        realm.copyToRealmOrUpdate(objects);
    }

    /**
     * Clears the data
     */
    public void clear() {
        try (Realm realm = getRealm()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    clear(realm);
                }
            });
        }
    }

    /**
     * Deletes every record of the model class. Must run inside a transaction on the given realm.
     */
    public void clear(Realm realm) {
        realm.where(clazz).findAll().deleteAllFromRealm();
    }
}
