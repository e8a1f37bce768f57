/*
 * Holds a passenger's identity and contact details; getName joins the first and last names for
 * display.
 */
package com.evladex.chauffeur.model;

import com.google.gson.annotations.SerializedName;

public class Passenger {

    public String last_name;
    public String first_name;
    public String type;
    public String email;
    public String phone_number;
    public int id;
    public String locale;
    public String send_invoice;
    public String show_price;
    /**
     * Maps the JSON key default, which is a Java keyword, onto defaultPassenger.
     */
    @SerializedName("default")
    public boolean defaultPassenger;

    /**
     * Returns a name only when both parts are non-null, so a passenger with just a first name
     * shows an empty string.
     */
    public String getName(){
        if (last_name != null && first_name != null) {
            return first_name + " " + last_name;
        }
        return "";
    }
}
