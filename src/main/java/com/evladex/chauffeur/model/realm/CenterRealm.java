/*
 * Realm record for a centre coordinate whose fields are lat and lon but whose accessors use the
 * center_lat and center_long names.
 */
package com.evladex.chauffeur.model.realm;

import com.google.firebase.database.PropertyName;

import io.realm.RealmObject;

public class CenterRealm extends RealmObject {

    public Double lat;
    /**
     * PropertyName makes Firebase Realtime Database map this field to the key "long" rather than
     * "lon" when reading or writing.
     */
    @PropertyName("long")
    public Double lon;

    public Double getCenter_lat() {
        return lat;
    }

    public void setCenter_lat(Double center_lat) {
        this.lat = center_lat;
    }

    public Double getCenter_long() {
        return lon;
    }

    public void setCenter_long(Double center_long) {
        this.lon = center_long;
    }
}
