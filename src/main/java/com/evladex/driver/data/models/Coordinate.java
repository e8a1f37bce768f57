package com.evladex.driver.data.models;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * One point of a shape, kept as the raw number list of the GeoJSON position: longitude first,
 * then latitude.
 */
public class Coordinate extends RealmObject {
    /**
     * Nothing here checks the list size; code that indexes into it needs at least two values.
     */
    private RealmList<Double> coordinates;

    public Coordinate() {
    }

    public RealmList<Double> getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(RealmList<Double> coordinates) {
        this.coordinates = coordinates;
    }
}
