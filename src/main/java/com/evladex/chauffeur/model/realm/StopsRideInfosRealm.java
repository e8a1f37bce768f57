/*
 * Keeps one ride stop as a Realm row: an id, a name, a latitude and longitude pair and an int
 * option, each behind a plain getter and setter with no checks.
 */
package com.evladex.chauffeur.model.realm;

import io.realm.RealmObject;

/**
 * An intermediate stop of a ride, stored with the ride in the order of its list.
 */
public class StopsRideInfosRealm extends RealmObject {

    public int id;
    public String name;
    /**
     * Both coordinates default to 0.0, which is a real point, so an unset stop can't be told apart
     * from one placed there.
     */
    public double lat;
    public double lon;
    public int option;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public int getOption() {
        return option;
    }

    public void setOption(int option) {
        this.option = option;
    }
}
