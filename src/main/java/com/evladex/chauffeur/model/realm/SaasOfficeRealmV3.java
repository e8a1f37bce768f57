/*
 * Keeps one office record as a Realm object whose public getters and setters never touch the
 * fields directly: each goes through the matching realmGet$ or realmSet$ method of the proxy
 * interface it implements. Realm's managed proxy subclass overrides those methods, so on a stored
 * office the accessors read and write the database row. On an instance made with new, they fall
 * back to the plain fields below. Links to a center row and a DriverBatchApiKeysRealm row, and two
 * boxed columns that may hold null, sit beside primitive flags and counts.
 */
package com.evladex.chauffeur.model.realm;

import io.realm.RealmObject;
import io.realm.com_evladex_chauffeur_model_realm_SaasOfficeRealmV3RealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * One office of a company as DriverRepositoryV3 stores it, with its centre and push key as
 * linked objects; radius and break_reminder_frequency may be null.
 */
public class SaasOfficeRealmV3 extends RealmObject
        implements com_evladex_chauffeur_model_realm_SaasOfficeRealmV3RealmProxyInterface {

    /**
     * An int defaulting to 0, with no primary key annotation, so Realm keeps offices with
     * duplicate ids as separate rows.
     */
    public int id;
    public String name;
    public String driver_faq_url;
    /**
     * Both ints are primitive columns: they can't be null, and each reads as 0 when it was never
     * set.
     */
    public int long_polling_reference_timeout;
    public int ride_reminder_frequency;
    public String meeting_points_url;
    public String phone_number;
    public CenterRealm center;
    /**
     * A boxed Double, so the column is nullable and a missing radius stays null rather than
     * becoming 0.0.
     */
    public Double radius;
    /**
     * These four flags and chat_enabled are primitive booleans, so none can be null and each reads
     * as false when never set.
     */
    public boolean show_job_list;
    public boolean allow_modificable_rides;
    public boolean driver_can_have_agenda;
    public boolean driver_can_create_personal_ride;
    /**
     * A boxed Integer, so null is kept as null; unboxing it into an int throws a
     * NullPointerException.
     */
    public Integer break_reminder_frequency;
    public boolean chat_enabled;
    public DriverBatchApiKeysRealm driverBatchApiKeys;

    /**
     * Realm builds managed offices as proxy subclasses, so the instanceof test lets a plain new
     * instance skip the injection. A proxy gets its object context here, before any accessor can
     * run.
     */
    public SaasOfficeRealmV3() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through realmGet$id rather than the field, so that on a managed office the proxy's
     * override answers from the stored row.
     */
    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getDriver_faq_url() {
        return realmGet$driver_faq_url();
    }

    public void setDriver_faq_url(String driver_faq_url) {
        realmSet$driver_faq_url(driver_faq_url);
    }

    public int getLong_polling_reference_timeout() {
        return realmGet$long_polling_reference_timeout();
    }

    public void setLong_polling_reference_timeout(int long_polling_reference_timeout) {
        realmSet$long_polling_reference_timeout(long_polling_reference_timeout);
    }

    public int getRide_reminder_frequency() {
        return realmGet$ride_reminder_frequency();
    }

    public void setRide_reminder_frequency(int ride_reminder_frequency) {
        realmSet$ride_reminder_frequency(ride_reminder_frequency);
    }

    public String getMeeting_points_url() {
        return realmGet$meeting_points_url();
    }

    public void setMeeting_points_url(String meeting_points_url) {
        realmSet$meeting_points_url(meeting_points_url);
    }

    /**
     * Writes go through realmSet$phone_number; the value is read back through
     * realmGet$phone_number.
     */
    public void setPhone_number(String phone_number) {
        realmSet$phone_number(phone_number);
    }

    public CenterRealm getCenter() {
        return realmGet$center();
    }

    public void setCenter(CenterRealm center) {
        realmSet$center(center);
    }

    /**
     * May return null; comparing it or assigning it to a double without a null check throws a
     * NullPointerException on unboxing.
     */
    public Double getRadius() {
        return realmGet$radius();
    }

    public void setRadius(Double radius) {
        realmSet$radius(radius);
    }

    public boolean isShow_job_list() {
        return realmGet$show_job_list();
    }

    public void setShow_job_list(boolean show_job_list) {
        realmSet$show_job_list(show_job_list);
    }

    public boolean isAllow_modificable_rides() {
        return realmGet$allow_modificable_rides();
    }

    public void setAllow_modificable_rides(boolean allow_modificable_rides) {
        realmSet$allow_modificable_rides(allow_modificable_rides);
    }

    public boolean isDriver_can_have_agenda() {
        return realmGet$driver_can_have_agenda();
    }

    public void setDriver_can_have_agenda(boolean driver_can_have_agenda) {
        realmSet$driver_can_have_agenda(driver_can_have_agenda);
    }

    public boolean isDriver_can_create_personal_ride() {
        return realmGet$driver_can_create_personal_ride();
    }

    public void setDriver_can_create_personal_ride(boolean driver_can_create_personal_ride) {
        realmSet$driver_can_create_personal_ride(driver_can_create_personal_ride);
    }

    public Integer getBreak_reminder_frequency() {
        return realmGet$break_reminder_frequency();
    }

    public void setBreak_reminder_frequency(Integer break_reminder_frequency) {
        realmSet$break_reminder_frequency(break_reminder_frequency);
    }

    public boolean isChat_enabled() {
        return realmGet$chat_enabled();
    }

    public void setChat_enabled(boolean chat_enabled) {
        realmSet$chat_enabled(chat_enabled);
    }

    /**
     * Returns null when no DriverBatchApiKeysRealm row is linked.
     */
    public DriverBatchApiKeysRealm getDriverBatchApiKeys() {
        return realmGet$driverBatchApiKeys();
    }

    public void setDriverBatchApiKeys(DriverBatchApiKeysRealm driverBatchApiKeys) {
        realmSet$driverBatchApiKeys(driverBatchApiKeys);
    }

    /**
     * On an unmanaged instance this returns the field itself. The managed proxy overrides the
     * method, so there the field is not the source of the value.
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
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public String realmGet$driver_faq_url() {
        return driver_faq_url;
    }

    @Override
    public void realmSet$driver_faq_url(String value) {
        this.driver_faq_url = value;
    }

    @Override
    public int realmGet$long_polling_reference_timeout() {
        return long_polling_reference_timeout;
    }

    @Override
    public void realmSet$long_polling_reference_timeout(int value) {
        this.long_polling_reference_timeout = value;
    }

    @Override
    public int realmGet$ride_reminder_frequency() {
        return ride_reminder_frequency;
    }

    @Override
    public void realmSet$ride_reminder_frequency(int value) {
        this.ride_reminder_frequency = value;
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
    public String realmGet$phone_number() {
        return phone_number;
    }

    @Override
    public void realmSet$phone_number(String value) {
        this.phone_number = value;
    }

    @Override
    public CenterRealm realmGet$center() {
        return center;
    }

    /**
     * Assigns the link as given; passing null clears it on an unmanaged instance.
     */
    @Override
    public void realmSet$center(CenterRealm value) {
        this.center = value;
    }

    @Override
    public Double realmGet$radius() {
        return radius;
    }

    /**
     * Accepts null because the field is a boxed Double.
     */
    @Override
    public void realmSet$radius(Double value) {
        this.radius = value;
    }

    @Override
    public boolean realmGet$show_job_list() {
        return show_job_list;
    }

    @Override
    public void realmSet$show_job_list(boolean value) {
        this.show_job_list = value;
    }

    @Override
    public boolean realmGet$allow_modificable_rides() {
        return allow_modificable_rides;
    }

    @Override
    public void realmSet$allow_modificable_rides(boolean value) {
        this.allow_modificable_rides = value;
    }

    @Override
    public boolean realmGet$driver_can_have_agenda() {
        return driver_can_have_agenda;
    }

    @Override
    public void realmSet$driver_can_have_agenda(boolean value) {
        this.driver_can_have_agenda = value;
    }

    @Override
    public boolean realmGet$driver_can_create_personal_ride() {
        return driver_can_create_personal_ride;
    }

    @Override
    public void realmSet$driver_can_create_personal_ride(boolean value) {
        this.driver_can_create_personal_ride = value;
    }

    @Override
    public Integer realmGet$break_reminder_frequency() {
        return break_reminder_frequency;
    }

    /**
     * Takes a boxed Integer, so null is accepted and stored as null.
     */
    @Override
    public void realmSet$break_reminder_frequency(Integer value) {
        this.break_reminder_frequency = value;
    }

    @Override
    public boolean realmGet$chat_enabled() {
        return chat_enabled;
    }

    @Override
    public void realmSet$chat_enabled(boolean value) {
        this.chat_enabled = value;
    }

    @Override
    public DriverBatchApiKeysRealm realmGet$driverBatchApiKeys() {
        return driverBatchApiKeys;
    }

    @Override
    public void realmSet$driverBatchApiKeys(DriverBatchApiKeysRealm value) {
        this.driverBatchApiKeys = value;
    }
}
