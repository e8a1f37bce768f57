package com.evladex.chauffeur.model;

/**
 * Request body saving the driver's profile; field names are the JSON keys.
 */
public class SaveProfileRequestModel {

    private String last_name;

    private String first_name;

    private String email;

    private String phone_number;

    /**
     * The vehicle the driver uses.
     */
    private int vehicle_id;

    /**
     * The first name comes before the last name here, the reverse of the field order; the compiler
     * does not catch swapped arguments.
     */
    public SaveProfileRequestModel(String first_name, String last_name, String email, String phone_number, int vehicle_id) {
        this.last_name = last_name;
        this.first_name = first_name;
        this.email = email;
        this.phone_number = phone_number;
        this.vehicle_id = vehicle_id;
    }
}
