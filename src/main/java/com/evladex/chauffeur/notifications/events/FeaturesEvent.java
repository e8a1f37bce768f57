/*
 * Carries feature flags and driver addresses keyed by their field names in JSON; serialize writes
 * the object back to JSON, so a parsed copy can be stored as text and rebuilt with create. A
 * missing boolean key reads false and a missing list null. create catches every exception and
 * returns null.
 */
package com.evladex.chauffeur.notifications.events;

import com.evladex.chauffeur.model.DriverAddress;
import com.google.gson.Gson;

import java.util.ArrayList;

public class FeaturesEvent {

    public boolean chat;
    public boolean reporting;
    public boolean zones;
    public boolean personal_rides;
    public boolean agenda;
    public boolean driver_can_create_asap_free_ride;
    public boolean show_customer_details;
    public boolean show_price_before_start;
    public boolean show_all_drivers_geoloc_to_driver;
    public boolean show_arrival_before_start;
    public ArrayList<DriverAddress> driver_app_addresses;
    public boolean statistics_acceptance_rate;
    public boolean statistics_connection_time;
    public boolean statistics_average_note;

    public String serialize() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public static FeaturesEvent create(String data) {
        try {
            return new Gson().fromJson(data, FeaturesEvent.class);
        } catch (Exception e) {
            return null;
        }
    }
}
