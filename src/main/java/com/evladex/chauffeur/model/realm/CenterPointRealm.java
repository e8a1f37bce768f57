/*
 * Realm record for a point as boxed latitude and longitude Doubles, which read as null until set,
 * with plain accessors.
 */
package com.evladex.chauffeur.model.realm;

import io.realm.RealmObject;

public class CenterPointRealm extends RealmObject {
    public Double lat;
    public Double lon;

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLon() {
        return lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }
}
