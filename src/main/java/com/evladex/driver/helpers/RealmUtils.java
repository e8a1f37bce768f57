/*
 * Static helper that copies a plain List into a new RealmList, keeping element order and returning
 * null for a null list.
 */
package com.evladex.driver.helpers;

import io.realm.RealmList;

import java.util.List;

public final class RealmUtils {

    private RealmUtils(){

    }

    public static <T> RealmList<T> toRealmList(List<T> list) {
        if (list == null) {
            return null;
        }
        RealmList<T> realmList = new RealmList<>();
        realmList.addAll(list);
        return realmList;
    }

}
