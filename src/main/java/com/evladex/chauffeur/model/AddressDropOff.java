/*
 * Holds one drop-off point for Gson to fill from JSON or write to it; the getters only read the
 * public fields, which callers may also set directly.
 */
package com.evladex.chauffeur.model;

import com.google.gson.annotations.SerializedName;

/**
 * Drop-off address as exchanged with the API, the same fields as AddressPickUp; field names double
 * as JSON keys.
 */
public class AddressDropOff {

    public double lat;

    /**
     * The JSON key is "long", a Java keyword, hence the other field name.
     */
    @SerializedName("long")
    public double lon;

    public String name;

    public String zip_code;

    public String complement;

    public AddressDropOff() {
    }

    /**
     * Arguments come as name, complement, zip code, then latitude before longitude, which is not
     * the order the fields are declared in.
     */
    public AddressDropOff(String name, String complement, String zip_code, double lat, double lon) {
        this.name = name;
        this.complement = complement;
        this.zip_code = zip_code;
        this.lat = lat;
        this.lon = lon;
    }

    public String getName() {
        return name;
    }

    public String getComplement() {
        return complement;
    }

    public String getZip_code() {
        return zip_code;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
