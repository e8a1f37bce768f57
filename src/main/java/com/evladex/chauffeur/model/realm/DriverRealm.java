/*
 * Keeps the signed-in driver's profile as a Realm object in which every public getter and setter
 * goes through the realmGet$ or realmSet$ method of its field. The class implements the Realm
 * proxy interface itself, so on a plain instance those methods read and write the fields directly.
 * A managed instance is a Realm proxy that overrides them to reach the database. The constructor
 * lets such a proxy inject its object context first. On a managed object the fields themselves
 * keep their defaults, so other code must use the getters and setters to see stored values.
 */
package com.evladex.chauffeur.model.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * The signed-in driver as the legacy DriverRepository stores it: car is the car's text, the
 * selected car a linked object, and cars and offices lists of linked objects.
 */
public class DriverRealm extends RealmObject
        implements com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface {

    /**
     * id has no primary key annotation, so Realm does not stop two driver rows from sharing it.
     */
    public int id;
    public String first_name;
    public String last_name;
    public String email;
    public String phone_number;
    public String user_token;
    /**
     * The office name, id and phone are kept as text on the driver, apart from the linked
     * saas_offices list; setting one does not change the other.
     */
    public String saas_office;
    public String saas_office_id;
    public String saas_office_phone;
    public String meeting_points_url;
    public boolean hasActiveRide;
    /**
     * car is the car as text and selected_car a linked CarRealm; each is set on its own, so the
     * two can disagree.
     */
    public String car;
    public CarRealm selected_car;
    public String referral_code;
    /**
     * Both lists are null on a new plain instance until set.
     */
    public RealmList<CarRealm> cars;
    public RealmList<SaasOfficeRealm> saas_offices;

    public DriverRealm() {
        // Only a proxy instance injects its context here, before any accessor can run; a plain
        // instance skips this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Delegating to realmGet$id rather than the field is what lets a managed proxy answer from the
     * database; every accessor below follows this pattern.
     */
    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getFirst_name() {
        return realmGet$first_name();
    }

    public void setFirst_name(String first_name) {
        realmSet$first_name(first_name);
    }

    public String getLast_name() {
        return realmGet$last_name();
    }

    public void setLast_name(String last_name) {
        realmSet$last_name(last_name);
    }

    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public String getPhone_number() {
        return realmGet$phone_number();
    }

    public void setPhone_number(String phone_number) {
        realmSet$phone_number(phone_number);
    }

    public String getUser_token() {
        return realmGet$user_token();
    }

    public void setUser_token(String user_token) {
        realmSet$user_token(user_token);
    }

    public String getSaas_office() {
        return realmGet$saas_office();
    }

    public void setSaas_office(String saas_office) {
        realmSet$saas_office(saas_office);
    }

    public String getSaas_office_id() {
        return realmGet$saas_office_id();
    }

    public void setSaas_office_id(String saas_office_id) {
        realmSet$saas_office_id(saas_office_id);
    }

    /**
     * These two accessors have a lower-case s after get and set, unlike the others; callers must
     * use the names as they stand.
     */
    public String getsaas_office_phone() {
        return realmGet$saas_office_phone();
    }

    public void setsaas_office_phone(String saas_office_phone) {
        realmSet$saas_office_phone(saas_office_phone);
    }

    public String getMeeting_points_url() {
        return realmGet$meeting_points_url();
    }

    public void setMeeting_points_url(String meeting_points_url) {
        realmSet$meeting_points_url(meeting_points_url);
    }

    /**
     * hasActiveRide is false on a new plain instance until set.
     */
    public boolean isHasActiveRide() {
        return realmGet$hasActiveRide();
    }

    public void setHasActiveRide(boolean hasActiveRide) {
        realmSet$hasActiveRide(hasActiveRide);
    }

    public String getCar() {
        return realmGet$car();
    }

    public void setCar(String car) {
        realmSet$car(car);
    }

    /**
     * Returns the linked object itself; on a managed driver, changing it needs an open write
     * transaction.
     */
    public CarRealm getSelected_car() {
        return realmGet$selected_car();
    }

    public void setSelected_car(CarRealm selected_car) {
        realmSet$selected_car(selected_car);
    }

    public String getReferral_code() {
        return realmGet$referral_code();
    }

    public void setReferral_code(String referral_code) {
        realmSet$referral_code(referral_code);
    }

    public RealmList<CarRealm> getCars() {
        return realmGet$cars();
    }

    /**
     * Replaces the whole list reference rather than merging into the cars already held.
     */
    public void setCars(RealmList<CarRealm> cars) {
        realmSet$cars(cars);
    }

    public RealmList<SaasOfficeRealm> getSaas_offices() {
        return realmGet$saas_offices();
    }

    public void setSaas_offices(RealmList<SaasOfficeRealm> saas_offices) {
        realmSet$saas_offices(saas_offices);
    }

    /**
     * These are the plain-instance accessors: each reads or writes its field and nothing else, and
     * a managed proxy overrides them.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int value) {
        this.id = value;
    }

    @Override
    public String realmGet$first_name() {
        return first_name;
    }

    @Override
    public void realmSet$first_name(String value) {
        this.first_name = value;
    }

    @Override
    public String realmGet$last_name() {
        return last_name;
    }

    @Override
    public void realmSet$last_name(String value) {
        this.last_name = value;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public void realmSet$email(String value) {
        this.email = value;
    }

    @Override
    public String realmGet$phone_number() {
        return phone_number;
    }

    @Override
    public void realmSet$phone_number(String value) {
        this.phone_number = value;
    }

    @Override
    public String realmGet$user_token() {
        return user_token;
    }

    @Override
    public void realmSet$user_token(String value) {
        this.user_token = value;
    }

    @Override
    public String realmGet$saas_office() {
        return saas_office;
    }

    @Override
    public void realmSet$saas_office(String value) {
        this.saas_office = value;
    }

    @Override
    public String realmGet$saas_office_id() {
        return saas_office_id;
    }

    @Override
    public void realmSet$saas_office_id(String value) {
        this.saas_office_id = value;
    }

    @Override
    public String realmGet$saas_office_phone() {
        return saas_office_phone;
    }

    @Override
    public void realmSet$saas_office_phone(String value) {
        this.saas_office_phone = value;
    }

    @Override
    public String realmGet$meeting_points_url() {
        return meeting_points_url;
    }

    @Override
    public void realmSet$meeting_points_url(String value) {
        this.meeting_points_url = value;
    }

    @Override
    public boolean realmGet$hasActiveRide() {
        return hasActiveRide;
    }

    @Override
    public void realmSet$hasActiveRide(boolean value) {
        this.hasActiveRide = value;
    }

    @Override
    public String realmGet$car() {
        return car;
    }

    @Override
    public void realmSet$car(String value) {
        this.car = value;
    }

    @Override
    public CarRealm realmGet$selected_car() {
        return selected_car;
    }

    /**
     * Stores the given object by reference, null included, so a null clears the link.
     */
    @Override
    public void realmSet$selected_car(CarRealm value) {
        this.selected_car = value;
    }

    @Override
    public String realmGet$referral_code() {
        return referral_code;
    }

    @Override
    public void realmSet$referral_code(String value) {
        this.referral_code = value;
    }

    @Override
    public RealmList<CarRealm> realmGet$cars() {
        return cars;
    }

    @Override
    public void realmSet$cars(RealmList<CarRealm> value) {
        this.cars = value;
    }

    @Override
    public RealmList<SaasOfficeRealm> realmGet$saas_offices() {
        return saas_offices;
    }

    /**
     * Keeps the caller's list itself, so on a plain instance any later changes the caller makes to
     * it show here.
     */
    @Override
    public void realmSet$saas_offices(RealmList<SaasOfficeRealm> value) {
        this.saas_offices = value;
    }
}
