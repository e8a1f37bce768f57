/*
 * Realm-persisted vehicle type with a numeric id, a designation and a maximum stop count; the
 * three-argument constructor sets them all at once, and the setters change them one by one.
 */
package com.evladex.driver.data.models;

import io.realm.RealmObject;

public class VehicleType extends RealmObject {

    private long id;
    private String designation;
    private int maxStops;

    /**
     * Realm builds instances through this empty constructor, which leaves id and maxStops at 0 and
     * designation null.
     */
    public VehicleType() {
    }

    public VehicleType(long id, String designation, int maxStops) {
        this.id = id;
        this.designation = designation;
        this.maxStops = maxStops;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public int getMaxStops() {
        return maxStops;
    }

    public void setMaxStops(int maxStops) {
        this.maxStops = maxStops;
    }
}
