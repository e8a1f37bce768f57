/*
 * Stores one company address as a Realm row with the same eight fields as DriverAddress, with lon
 * standing for its JSON key "long". Each field has a plain getter and setter that read or write it
 * directly, with no checks.
 */
package com.evladex.chauffeur.model.realm;

import io.realm.RealmObject;

/**
 * A saved address of the driver's company, stored with the company; the alias is what the
 * address field offers as a suggestion.
 */
public class DriverAddressRealm extends RealmObject {

    /**
     * No field is marked as primary key, so Realm keeps two addresses with the same id as separate
     * rows.
     */
    public int id;
    public String name;
    public String address;
    /**
     * A null or duplicate alias is stored as given; nothing here keeps aliases unique.
     */
    public String alias;
    public double lat;
    public double lon;
    public String zip_code;
    public String abreviation;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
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

    public String getZip_code() {
        return zip_code;
    }

    public void setZip_code(String zip_code) {
        this.zip_code = zip_code;
    }

    public String getAbreviation() {
        return abreviation;
    }

    public void setAbreviation(String abreviation) {
        this.abreviation = abreviation;
    }
}
