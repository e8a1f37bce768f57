package com.evladex.chauffeur.model;

import com.google.gson.annotations.SerializedName;

/**
 * An address the company saves for its drivers, picked by its alias; field names are the JSON
 * keys.
 */
public class DriverAddress {

    /**
     * 0 when the JSON has no id.
     */
    public int id;

    public String name;

    public String address;

    /**
     * The short name the driver types and picks the address by.
     */
    public String alias;

    public double lat;

    /**
     * "long" is a Java keyword, so the JSON key is bound to the field lon, as in AddressPickUp.
     */
    @SerializedName("long")
    public double lon;

    public String zip_code;

    /**
     * Spelled as the JSON key; renaming the field stops it from being filled.
     */
    public String abreviation;
}
