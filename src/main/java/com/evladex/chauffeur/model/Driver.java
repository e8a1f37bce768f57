/*
 * Holds a driver profile with its offices, cars and selected car, built from JSON by create.
 */
package com.evladex.chauffeur.model;

import com.google.gson.Gson;

import java.util.ArrayList;

public class Driver {

    public String first_name;

    public String last_name;

    public String phone_number;

    public String email;

    public String car;

    public String saas_office_phone;

    public String user_token;

    public int id;

    public ArrayList<SaasOffice> saas_offices;

    public String saas_office;

    public String saas_office_id;

    public boolean hasActiveRide;

    public ArrayList<Car> cars;

    public Car selected_car;

    public String referral_code;

    public String meeting_points_url;

    /**
     * No SerializedName annotations are used here, so each field name must match its JSON key
     * exactly for Gson to fill it.
     */
    public static Driver create(String json){
        return new Gson().fromJson(json, Driver.class);
    }
}
