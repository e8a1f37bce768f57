/*
 * Latitude/longitude pair that is also a Realm object, so it can be stored; values missing from
 * the JSON stay 0.0.
 */
package com.evladex.driver.api.dto;

import io.realm.RealmObject;

public class AutocompleteLatLngDto extends RealmObject {

    private double lat;

    private double lng;


    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
