/*
 * Holds a driver profile along with accessors that read through to the first entry of
 * saas_companies and that entry's first office; later entries are never read. The chain accessors
 * check for null and empty lists and fall back to an empty string, null, 0 or false, so callers
 * can read settings from a partly filled profile. The office name and id setters write into that
 * same first office and do nothing when it is absent.
 */
package com.evladex.chauffeur.model;

import android.text.TextUtils;

import com.evladex.driver.api.dto.CenterPointDto;
import com.evladex.driver.data.models.Autocomplete;

import java.util.ArrayList;

public class DriverV3 {

    public int id;

    public String first_name;

    public String last_name;

    public String full_name;

    public String photo;

    public String phone_number;

    public String email;

    public Vehicle vehicle;

    public String address;

    public String user_token;

    public String chat_token;

    public float mark;

    public String note;

    public String company;

    public String siren;

    public String license_number;

    public ArrayList<SaasCompany> saas_companies;

    public boolean hasActiveRide;

    public String referral_code;

    public ArrayList<Vehicle> available_vehicles;


    public int getId(){
        return id;
    }

    /**
     * Any vehicle object counts as active; none of its fields are checked.
     */
    public boolean isActiveVehicleType(){
        return vehicle != null;
    }

    /**
     * Gives an empty string when the list is null or empty, when the first entry is null, or when
     * its name is null or empty.
     */
    public String getSaasCompanyName(){
        if (saas_companies != null && !saas_companies.isEmpty() && saas_companies.get(0) != null
                && !TextUtils.isEmpty(saas_companies.get(0).name)) {
            return saas_companies.get(0).name;
        }
        return "";
    }

    /**
     * Reads sponsoring from the first company only, and gives false when there is no such company.
     */
    public boolean isSaasOfficeSponsoring(){
        if (saas_companies != null && !saas_companies.isEmpty() && saas_companies.get(0) != null) {
            return saas_companies.get(0).sponsoring;
        }
        return false;
    }

    /**
     * An office whose name is null or empty also yields an empty string, never null.
     */
    public String getSaasOfficeName(){
        if (saas_companies != null && !saas_companies.isEmpty() && saas_companies.get(0) != null
                && saas_companies.get(0).saas_offices != null && !saas_companies.get(0).saas_offices.isEmpty()
                && !TextUtils.isEmpty(saas_companies.get(0).saas_offices.get(0).name)) {
            return saas_companies.get(0).saas_offices.get(0).name;
        }
        return "";
    }

    /**
     * Renames an existing first office only; no office is created, so the call does nothing on an
     * empty office list.
     */
    public void setSaasOfficeName(String officeName){
        if (saas_companies != null && !saas_companies.isEmpty() && saas_companies.get(0) != null
                && saas_companies.get(0).saas_offices != null && !saas_companies.get(0).saas_offices.isEmpty()) {
            saas_companies.get(0).saas_offices.get(0).name = officeName;
        }
    }

    /**
     * Uses the same guard as setSaasOfficeName, so the id is dropped when there is no first
     * office.
     */
    public void setSaasOfficeId(int id){
        if (saas_companies != null && !saas_companies.isEmpty() && saas_companies.get(0) != null
                && saas_companies.get(0).saas_offices != null && !saas_companies.get(0).saas_offices.isEmpty()) {
            saas_companies.get(0).saas_offices.get(0).id = id;
        }
    }

    /**
     * 0 also means no office, so callers cannot tell that case from an office whose id really is
     * 0.
     */
    public int getSaasOfficeId(){
        if (saas_companies != null && !saas_companies.isEmpty() && saas_companies.get(0) != null
                && saas_companies.get(0).saas_offices != null && !saas_companies.get(0).saas_offices.isEmpty()) {
            return saas_companies.get(0).saas_offices.get(0).id;
        }
        return 0;
    }

    /**
     * Returns the first office's phone_number, or an empty string when the office or the number is
     * missing.
     */
    public String saas_office_phone(){
        if (saas_companies != null && !saas_companies.isEmpty() && saas_companies.get(0) != null
                && saas_companies.get(0).saas_offices != null && !saas_companies.get(0).saas_offices.isEmpty()
                && !TextUtils.isEmpty(saas_companies.get(0).saas_offices.get(0).phone_number)) {
            return saas_companies.get(0).saas_offices.get(0).phone_number;
        }
        return "";
    }

    /**
     * Returns the list's own element, so changes made to it also change this driver's data.
     */
    public SaasCompany getSaasCompany(){
        if (saas_companies != null && !saas_companies.isEmpty() && saas_companies.get(0) != null) {
            return saas_companies.get(0);
        }
        return null;
    }

    /**
     * Returns driverSpaceUrl without checking it, so the result can be null when a company exists;
     * the empty string appears only when there is no company.
     */
    public String getDriverSpaceUrl(){
        if (saas_companies != null && !saas_companies.isEmpty() && saas_companies.get(0) != null) {
            return saas_companies.get(0).driverSpaceUrl;
        }
        return "";
    }

    /**
     * Returns the first office of the first company, or null; getBatchKey relies on this lookup.
     */
    public SaasOfficeV3 getSaasOffice(){
        if (saas_companies != null && !saas_companies.isEmpty() && saas_companies.get(0) != null
                && saas_companies.get(0).saas_offices != null && !saas_companies.get(0).saas_offices.isEmpty()) {
            return saas_companies.get(0).saas_offices.get(0);
        }
        return null;
    }

    /**
     * null stands for a missing company, a missing office, or an office with no center.
     */
    public CenterPointDto getSaasOfficeCenter(){
        if (saas_companies != null && !saas_companies.isEmpty() && saas_companies.get(0) != null
                && saas_companies.get(0).saas_offices != null && !saas_companies.get(0).saas_offices.isEmpty()
                && saas_companies.get(0).saas_offices.get(0).center != null) {
            return saas_companies.get(0).saas_offices.get(0).center;
        }
        return null;
    }

    /**
     * radius is a boxed Double, so null means no office or no radius, which is different from
     * zero.
     */
    public Double getSaasOfficeRadius(){
        if (saas_companies != null && !saas_companies.isEmpty() && saas_companies.get(0) != null
                && saas_companies.get(0).saas_offices != null && !saas_companies.get(0).saas_offices.isEmpty()
                && saas_companies.get(0).saas_offices.get(0).radius != null) {
            return saas_companies.get(0).saas_offices.get(0).radius;
        }
        return null;
    }

    /**
     * The autocomplete returned can itself be null even when a company exists.
     */
    public Autocomplete getAutocomplete(){
        if (saas_companies != null && !saas_companies.isEmpty() && saas_companies.get(0) != null) {
            return saas_companies.get(0).autocomplete;
        }
        return null;
    }

    /**
     * Delegates to the autocomplete's getRadius and gives null when any link in the chain is
     * missing.
     */
    public Double getAutocompleteRadius(){
        if (saas_companies != null && !saas_companies.isEmpty() && saas_companies.get(0) != null
                && saas_companies.get(0).autocomplete != null && saas_companies.get(0).autocomplete.getRadius() != null) {
            return saas_companies.get(0).autocomplete.getRadius();
        }
        return null;
    }

    /**
     * Falls back to an empty string when the language is null or empty.
     */
    public String getAutocompleteLanguage(){
        if (saas_companies != null && !saas_companies.isEmpty() && saas_companies.get(0) != null
                && saas_companies.get(0).autocomplete != null && !TextUtils.isEmpty(saas_companies.get(0).autocomplete.getLanguage())) {
            return saas_companies.get(0).autocomplete.getLanguage();
        }
        return "";
    }

    /**
     * Gives an empty string, not null, when the first office has no meeting points URL.
     */
    public String getSaasOfficeMeetingPointsUrl(){
        if (saas_companies != null && !saas_companies.isEmpty() && saas_companies.get(0) != null
                && saas_companies.get(0).saas_offices != null && !saas_companies.get(0).saas_offices.isEmpty()
                && !TextUtils.isEmpty(saas_companies.get(0).saas_offices.get(0).meeting_points_url)) {
            return saas_companies.get(0).saas_offices.get(0).meeting_points_url;
        }
        return "";
    }

    /**
     * The edges of Bounds are nullable Doubles, so a non-null result can still have missing edges.
     */
    public Bounds getSaasCompanyBounds(){
        if (saas_companies != null && !saas_companies.isEmpty() && saas_companies.get(0) != null
                && saas_companies.get(0).bounds != null) {
            return saas_companies.get(0).bounds;
        }
        return null;
    }

    /**
     * Reads hpp_enabled from the first company; a null or empty list gives false.
     */
    public boolean isHppEnabled(){
        if (saas_companies != null && !saas_companies.isEmpty()) {
            return saas_companies.get(0).hpp_enabled;
        }
        return false;
    }

    /**
     * Null names are joined as the text null; for example, first name Ana with a null last name
     * gives "Ana null".
     */
    public String getDisplayName(){
        return first_name + " " + last_name;
    }

    /**
     * Joins brand and model with a space. Example: brand Acme and model S give "Acme S". A null
     * brand with model S gives " S", and both null give an empty string.
     */
    public String getVehicleName(){
        if(vehicle == null) return "";

        String name = "";

        if(vehicle.brand != null) name += vehicle.brand;

        if(vehicle.model != null) name += " " + vehicle.model;

        return name;
    }

    /**
     * Returns the first office's batch API key, or an empty string when the office, its
     * driverBatchApiKeys or the key is missing or empty.
     */
    public String getBatchKey(){
        SaasOfficeV3 saasOffice = getSaasOffice();
        if (saasOffice != null && saasOffice.driverBatchApiKeys != null && !TextUtils.isEmpty(saasOffice.driverBatchApiKeys.getApiKey())) {
            return saasOffice.driverBatchApiKeys.getApiKey();
        }
        return "";
    }
}
