/*
 * Describes a customer's contact details, invoice and price display settings and locale; Gson maps
 * the JSON key default, which is a Java keyword, into isDefault.
 */
package com.evladex.chauffeur.model;

import com.google.gson.annotations.SerializedName;

public class DeliveryCustomer {
    public int id;

    public String first_name;

    public String last_name;

    public String email;

    public String phone_number;

    public String type;

    public String send_invoice;

    public String show_price;

    public String locale;

    @SerializedName("default")
    public boolean isDefault;

    /**
     * Returns an empty string if either name is null; otherwise it joins the first and last name
     * with one space.
     */
    public String getName() {
        if (last_name == null || first_name == null) {
            return "";
        }

        return first_name + " " + last_name;
    }
}
