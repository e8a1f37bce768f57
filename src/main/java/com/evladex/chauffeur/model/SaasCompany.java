/*
 * Holds the company-wide settings the driver app reads from JSON with Gson. serialize and create
 * round-trip the object, and field names serve as JSON keys except where SerializedName maps one.
 * The office helpers read only the first entry of saas_offices and return null when that list is
 * null or empty.
 */
package com.evladex.chauffeur.model;

import com.evladex.driver.data.models.Autocomplete;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SaasCompany {

    public ArrayList<SaasOfficeV3> saas_offices;
    public String generic_autocomplete_url;
    // Gallevo
    public String gallevo_sdk_key;
    public Autocomplete autocomplete;
    public String bluetooth_driver_status_device_type;
    // HPP Settings
    public boolean hpp_enabled;
    // Show min before ride
    public Integer show_min_before_ride;
    public boolean driver_can_create_asap_free_ride;
    public boolean driver_can_access_reporting;
    public boolean driver_can_access_acceptance_rate;
    public boolean driver_can_access_connection_time;
    public boolean driver_can_have_agenda;
    public boolean driver_can_see_company_name;
    public int automatic_started_ride_state_update;
    public int automatic_wait_ride_state_update;
    public int automatic_finished_ride_state_update;
    /**
     * Boxed, so a missing key stays null instead of defaulting to zero.
     */
    public Integer switch_count_down;
    public boolean has_zones;
    public Bounds bounds;
    public String name;
    public boolean self_credit_account;
    public boolean sponsoring;
    public String price_discount_for_sponsor;
    public String price_discount_for_referral;
    public ArrayList<DriverAddress> driver_addresses;
    public boolean driver_can_access_average_note;
    public String allow_free_ride_in_advance;
    public int automatic_switch_to_way_to_status;
    public String locale;
    public int id;
    public boolean driver_can_create_personal_ride;
    public boolean driver_can_see_others_drivers;

    /**
     * The space path
     */
    @SerializedName("driver_space_url")
    public String driverSpaceUrl;

    public boolean statistics_display_enabled;

    /**
     * Gson writes every non-transient field, nested lists included, so the output can be fed back
     * into create.
     */
    public String serialize(){
        return new Gson().toJson(this);
    }

    /**
     * Gson throws JsonSyntaxException on malformed text and returns null for null input.
     */
    public static SaasCompany create(String json){
        return new Gson().fromJson(json, SaasCompany.class);
    }

    public SaasOfficeV3 getSaasOffice() {

        if (saas_offices != null && !saas_offices.isEmpty())
            return saas_offices.get(0);
        else
            return null;
    }

    /**
     * Returns null both when there is no office and when the first office has no URL, so callers
     * cannot tell these cases apart.
     */
    public String getSaasOfficeMeetingPoints() {

        if (saas_offices != null && !saas_offices.isEmpty())
            return saas_offices.get(0).meeting_points_url;
        else
            return null;
    }

    public String getSaasOfficeFAQUrl() {

        if (saas_offices != null && !saas_offices.isEmpty())
            return saas_offices.get(0).driver_faq_url;
        else
            return null;
    }
}
