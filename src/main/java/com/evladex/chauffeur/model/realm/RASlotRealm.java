/*
 * Realm-stored record of one slot with four int fields (id, day, start and end time) and plain
 * getters and setters, which the repository uses to convert to and from RASlot.
 */
package com.evladex.chauffeur.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RASlotRealm extends RealmObject {
    /**
     * Keyed on id so that copyToRealmOrUpdate can replace an existing row that has the same id
     * instead of adding a second one.
     */
    @PrimaryKey
    public int id;
    public int day;
    public int start_time;
    public int end_time;

    public RASlotRealm() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }
}
