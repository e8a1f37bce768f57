package com.evladex.chauffeur.model;

/**
 * An address the company saves for its drivers, picked by its alias; field names are the JSON
 * keys.
 */
public class DriverAddress {

    public int id;

    public String name;

    public String address;

    /**
     * The short name the driver types and picks the address by.
     */
    public String alias;

    public double lat;

    public double lon;

    public String zip_code;

    public String abreviation;
}
