/*
 * Realm-persisted shape of a zone, made of a radius with a center Address and, separately, a
 * GeoJSON string; the class only holds these values and neither checks nor parses them.
 */
package com.evladex.driver.data.models;

import io.realm.RealmObject;

public class ZoneDescription extends RealmObject {

    private int radius;
    private Address center;
    private String geoJson;

    public void setCenter(Address center) {
        this.center = center;
    }

    public void setGeoJson(String geoJson) {
        this.geoJson = geoJson;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    /**
     * Realm needs this empty constructor, which leaves radius at 0 and both references null.
     */
    public ZoneDescription() {
    }

    public ZoneDescription(int radius, Address center, String geoJson) {
        this.radius = radius;
        this.center = center;
        this.geoJson = geoJson;
    }

    public int getRadius() {
        return radius;
    }

    public Address getCenter() {
        return center;
    }

    public String getGeoJson() {
        return geoJson;
    }
}
