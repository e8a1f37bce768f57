/*
 * Holds one place as a Realm object: a name, an extra detail line, a postal code, and latitude and
 * longitude stored as doubles. Agenda uses it for its start and end addresses.
 */
package com.evladex.driver.data.models;

import io.realm.RealmObject;

public class Address extends RealmObject {
    private String name;
    private String complement;
    private String zipCode;
    /**
     * A double defaults to 0, so an Address built with the empty constructor reads 0,0 until its
     * coordinates are set.
     */
    private double latitude;
    private double longitude;

    public void setComplement(String complement) {
        this.complement = complement;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public Address() {
    }

    public Address(String name, String complement, String zipCode, double latitude, double longitude) {
        this.name = name;
        this.complement = complement;
        this.zipCode = zipCode;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public String getComplement() {
        return complement;
    }

    public String getZipCode() {
        return zipCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
