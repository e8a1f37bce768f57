/*
 * Holds a pickup point's coordinates together with its name, zip code and complement text.
 */
package com.evladex.chauffeur.model;

import com.google.gson.annotations.SerializedName;

public class AddressPickUp {

    public double lat;

    /**
     * The JSON key is the Java keyword long, so the field is named lon instead.
     */
    @SerializedName("long")
    public double lon;

    public String name;

    public String zip_code;

    public String complement;

}
