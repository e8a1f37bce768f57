/*
 * Moves RASlot values in and out of the default Realm by converting them field by field to and
 * from RASlotRealm rows. Each public operation opens its own Realm instance, runs inside one write
 * transaction and closes the instance in finally. Failures are logged at debug level and not
 * rethrown, so callers get no error signal. Reads return detached copies that stay usable after
 * the instance is closed.
 */
package com.evladex.chauffeur.model.realm;

import android.util.Log;

import com.evladex.chauffeur.model.agenda.regular.RASlot;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Purpose: defines class to query and update RealmObject in the database
 */

public class RASlotRepository {

    private static final String TAG = RASlotRepository.class.getSimpleName();

    /**
     * Replaces the whole table. The delete runs and commits in its own transaction before this
     * insert begins, so the two steps are not atomic together.
     */
    public void storeRASlots(ArrayList<RASlot> raSlots) {
        // clear all previously stored
        clearRaSlots();

        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // copyToRealm inserts the rows rather than updating them, so two input items that
            // share an id raise a primary key error, which the catch below logs.
            realm.copyToRealm(raSlotsListToRealmListRASlot(raSlots));
            realm.commitTransaction();
        } catch (Exception e) {
            Log.d(TAG, "storeRASlots failed, cause: " + e.toString());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * A null slot is ignored. Otherwise the row with the same id is overwritten, or a new row is
     * added when none exists.
     */
    public void storeOrUpdateRASlot(RASlot raSlot) {
        if (raSlot == null) return;

        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(raSlotToRealmRASlot(raSlot));
            realm.commitTransaction();
        } catch (Exception e) {
            Log.d(TAG, "storeOrUpdateRASlot failed, cause: " + e.toString());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public ArrayList<RASlot> getRASlots() {
        // Starts as an empty list, so if opening the Realm or running the query throws, the caller
        // receives an empty list.
        List<RASlotRealm> raSlotRealms = new ArrayList<>();

        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            RealmResults<RASlotRealm> results = realm.where(RASlotRealm.class).findAll();
            // copyFromRealm makes unmanaged copies, which are needed because the managed results
            // become invalid once the Realm is closed in finally; subList(0, size) selects every
            // result.
            raSlotRealms = realm.copyFromRealm(results.subList(0, results.size()));
            realm.commitTransaction();
        } catch (Exception e) {
            Log.d(TAG, "getRASlots failed, cause: " + e.toString());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        if (raSlotRealms != null) {
            ArrayList<RASlot> raSlots = realmRASlotsListToRASlotsList(raSlotRealms);
            for(RASlot item : raSlots) {
                // The conversion fills only id, day, start_time and end_time, and setupFields runs
                // on each item after those four are set.
                item.setupFields();
            }
            return raSlots;
        }
        return null;
    }

    /**
     * Deletes every RASlotRealm row in one transaction.
     */
    public void clearRaSlots() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            RealmResults<RASlotRealm> result = realm.where(RASlotRealm.class).findAll();
            result.deleteAllFromRealm();
            realm.commitTransaction();
        } catch (Exception e) {
            Log.d(TAG, "clearRaSlots failed, cause: " + e.toString());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public static ArrayList<RASlot> realmRASlotsListToRASlotsList(List<RASlotRealm> items) {
        ArrayList<RASlot> converted = new ArrayList<>();

        for(RASlotRealm item: items) {
            converted.add(realmRASlotToRASlot(item));
        }
        return converted;
    }

    /**
     * A null item turns into a null entry, because raSlotToRealmRASlot returns null for it.
     */
    public static RealmList<RASlotRealm> raSlotsListToRealmListRASlot(ArrayList<RASlot> items) {
        RealmList<RASlotRealm> converted = new RealmList<>();

        for (RASlot item: items) {
            converted.add(raSlotToRealmRASlot(item));
        }
        return converted;
    }

    public static RASlotRealm raSlotToRealmRASlot(RASlot raSlot) {
        if (raSlot == null) return null;

        RASlotRealm realmObject = new RASlotRealm();

        realmObject.setId(raSlot.id);
        realmObject.setDay(raSlot.day);
        realmObject.setStart_time(raSlot.start_time);
        realmObject.setEnd_time(raSlot.end_time);

        return realmObject;
    }

    /**
     * Returns null for null input. Fields of RASlot other than the four stored ones keep their
     * defaults.
     */
    public static RASlot realmRASlotToRASlot(RASlotRealm realmObject) {
        if (realmObject == null) return null;

        RASlot item = new RASlot();

        item.id = realmObject.getId();
        item.day = realmObject.getDay();
        item.start_time = realmObject.getStart_time();
        item.end_time = realmObject.getEnd_time();

        return item;
    }
}
