/*
 * Keeps one driver record as a Realm object: each public field is a stored column, vehicle is a
 * link to a VehicleRealm row, and saas_companies and available_vehicles are lists of links to
 * company and vehicle rows. Each getter returns its field and each setter assigns it with no check
 * or conversion, so null strings, null links and a zero mark pass through unchanged. The class
 * declares no constructor and no realmGet$ or realmSet$ methods, so its accessors read and write
 * the fields by name.
 */
package com.evladex.chauffeur.model.realm;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * The signed-in driver as DriverRepositoryV3 stores it: one row at a time, with the vehicle,
 * the companies and the available vehicles as linked objects.
 */
public class DriverRealmV3 extends RealmObject {

    /**
     * An int id defaults to 0 on a new instance. It carries no primary key annotation, so Realm
     * does not reject two driver rows with the same id.
     */
    public int id;
    public String first_name;
    public String last_name;
    public String full_name;
    public String email;
    public String phone_number;
    public String user_token;
    /**
     * A single link: null means no vehicle is attached, and assigning a VehicleRealm ties the
     * driver row to that vehicle row.
     */
    public VehicleRealm vehicle;
    public String note;
    public String license_number;
    public String photo;
    /**
     * A primitive float, so the column can't hold null; a mark that was never set reads as 0.0.
     */
    public float mark;
    public String referral_code;
    /**
     * Neither list field has an initializer, so on an instance created with new it stays null
     * until a setter assigns a list; code that iterates it must check for null first.
     */
    public RealmList<SaasCompanyRealm> saas_companies;
    public RealmList<VehicleRealm> available_vehicles;
    public String chat_token;
    public String company;
    public String address;
    public String siren;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getUser_token() {
        return user_token;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    public VehicleRealm getVehicle() {
        return vehicle;
    }

    public void setVehicle(VehicleRealm vehicle) {
        this.vehicle = vehicle;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getLicense_number() {
        return license_number;
    }

    public void setLicense_number(String license_number) {
        this.license_number = license_number;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public float getMark() {
        return mark;
    }

    public void setMark(float mark) {
        this.mark = mark;
    }

    public String getReferral_code() {
        return referral_code;
    }

    public void setReferral_code(String referral_code) {
        this.referral_code = referral_code;
    }

    public RealmList<SaasCompanyRealm> getSaas_companies() {
        return saas_companies;
    }

    /**
     * Replaces the list reference as a whole; the new elements are not merged with those already
     * held.
     */
    public void setSaas_companies(RealmList<SaasCompanyRealm> saas_companies) {
        this.saas_companies = saas_companies;
    }

    public RealmList<VehicleRealm> getAvailable_vehicles() {
        return available_vehicles;
    }

    public void setAvailable_vehicles(RealmList<VehicleRealm> available_vehicles) {
        this.available_vehicles = available_vehicles;
    }

    public String getChat_token() {
        return chat_token;
    }

    public void setChat_token(String chat_token) {
        this.chat_token = chat_token;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSiren() {
        return siren;
    }

    public void setSiren(String siren) {
        this.siren = siren;
    }
}
