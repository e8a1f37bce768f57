/*
 * Keeps CASlot agenda objects in the default Realm database by converting them to and from
 * CASlotRealm records with the static mappers at the bottom. Each instance method opens its own
 * Realm, runs one transaction and closes the Realm in a finally block, so callers never hold a
 * Realm handle and get back detached plain objects. storeCASlots replaces the whole stored set,
 * while storeOrUpdateCASlot upserts a single slot. Any exception is only logged at debug level and
 * never reaches the caller.
 */
package com.evladex.chauffeur.model.realm;

import android.util.Log;

import com.evladex.chauffeur.model.agenda.custom.CASlot;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class CASlotRepository {

    private static final String TAG = "CASlotRepository";

    public void storeCASlots(ArrayList<CASlot> caSlots) {
        // Clearing commits in its own transaction before the insert begins, so if the insert then
        // fails the store is left empty rather than holding the old slots.
        clearCASlots();
        Realm realm = null;
        try{
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // A null list throws inside the converter and lands in the catch, so nothing is
            // inserted.
            realm.copyToRealm(CASlotRepository.caSlotsListToRealmListCASlot(caSlots));
            realm.commitTransaction();
        } catch (Exception ex) {
            Log.d(TAG, "storeCASlots failed, cause: " + ex.toString());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public void storeOrUpdateCASlot(CASlot caSlot) {
        if (caSlot == null)
            return;
        Realm realm = null;
        try{
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // copyToRealmOrUpdate inserts the record, or overwrites the stored one with the same
            // primary key.
            realm.copyToRealmOrUpdate(CASlotRepository.caSlotToRealmCASlot(caSlot));
            realm.commitTransaction();
        } catch (Exception ex) {
            Log.d(TAG, "storeOrUpdateRide failed, cause: " + ex.toString());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public ArrayList<CASlot> getCASlots() {
        List<CASlotRealm> caSlotsRealm = new ArrayList<>();
        Realm realm = null;
        try{
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            RealmResults<CASlotRealm> results = realm.where(CASlotRealm.class).findAll();
            // copyFromRealm detaches the rows so they stay readable after realm.close() below; the
            // subList spans every result.
            caSlotsRealm = realm.copyFromRealm(results.subList(0, results.size()));
            realm.commitTransaction();
        } catch (Exception ex) {
            Log.d(TAG, "getCASlots failed, cause: " + ex.toString());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        // caSlotsRealm starts as an empty list and is only replaced on success, so a failed query
        // returns an empty list.
        if (caSlotsRealm != null) {
            ArrayList<CASlot> casSlots = realmCASlotsListToCASlotsList(caSlotsRealm);
            for (CASlot caSlot : casSlots) {
                // The mappers copy only id, start, end, status and date, so setupFields is called
                // on every slot before it is returned.
                caSlot.setupFields();
            }
            return casSlots;
        } else {
            return null;
        }
    }

    public void clearCASlots() {
        Realm realm = null;
        try{
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // Deletes every CASlotRealm row, whatever its id.
            realm.where(CASlotRealm.class).findAll().deleteAllFromRealm();
            realm.commitTransaction();
        } catch (Exception ex) {
            Log.d(TAG, "clearCASlots failed, cause: " + ex.toString());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * A null element maps to a null entry in the result, since realmCASlotToCASlot returns null
     * for null.
     */
    public static ArrayList<CASlot> realmCASlotsListToCASlotsList(List<CASlotRealm> caSlotsRealm) {
        ArrayList<CASlot> caSlots = new ArrayList<>();
        for (CASlotRealm caSlotRealm : caSlotsRealm) {
            caSlots.add(realmCASlotToCASlot(caSlotRealm));
        }
        return caSlots;
    }

    public static RealmList<CASlotRealm> caSlotsListToRealmListCASlot(ArrayList<CASlot> caSlots) {
        RealmList<CASlotRealm> caSlotsRealm = new RealmList<>();
        for (CASlot caSlot : caSlots) {
            caSlotsRealm.add(caSlotToRealmCASlot(caSlot));
        }
        return caSlotsRealm;
    }

    /**
     * Copies exactly five fields; anything else held by the CASlot is not stored.
     */
    public static CASlotRealm caSlotToRealmCASlot(CASlot caSlot) {
        if (caSlot == null)
            return null;
        CASlotRealm caSlotRealm = new CASlotRealm();
        caSlotRealm.setId(caSlot.id);
        caSlotRealm.setStart(caSlot.start);
        caSlotRealm.setEnd(caSlot.end);
        caSlotRealm.setStatus(caSlot.status);
        caSlotRealm.setDate(caSlot.date);
        return caSlotRealm;
    }

    public static CASlot realmCASlotToCASlot(CASlotRealm caSlotRealm) {
        if (caSlotRealm == null)
            return null;
        CASlot caSlot = new CASlot();
        caSlot.id = caSlotRealm.getId();
        caSlot.start = caSlotRealm.getStart();
        caSlot.end = caSlotRealm.getEnd();
        caSlot.status = caSlotRealm.getStatus();
        caSlot.date = caSlotRealm.getDate();
        return caSlot;
    }
}
