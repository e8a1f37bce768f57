/*
 * Declares the Realm accessor contract for a company settings record, with one realmGet$/realmSet$
 * pair per stored property. Realm's proxy implements these pairs, so reads and writes on a managed
 * company go to its database row. Most properties are feature flags held as primitive booleans.
 * The rest are a few numeric settings, strings, an autocomplete link, a bounds link, and two
 * RealmList collections holding driver addresses and offices.
 */
package io.realm;

import com.evladex.chauffeur.model.realm.AutocompleteRealm;
import com.evladex.chauffeur.model.realm.BoundsRealm;
import com.evladex.chauffeur.model.realm.DriverAddressRealm;
import com.evladex.chauffeur.model.realm.SaasOfficeRealmV3;

public interface com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public AutocompleteRealm realmGet$autocomplete();
    public void realmSet$autocomplete(AutocompleteRealm value);
    /**
     * driver_addresses is a to-many link, and a managed company's getter returns Realm's live list
     * rather than a detached copy.
     */
    public RealmList<DriverAddressRealm> realmGet$driver_addresses();
    public void realmSet$driver_addresses(RealmList<DriverAddressRealm> value);
    public String realmGet$generic_autocomplete_url();
    public void realmSet$generic_autocomplete_url(String value);
    /**
     * Every flag typed as primitive boolean reads as true or false and never as null.
     */
    public boolean realmGet$self_credit_account();
    public void realmSet$self_credit_account(boolean value);
    public boolean realmGet$hpp_enabled();
    public void realmSet$hpp_enabled(boolean value);
    public boolean realmGet$statistics_display_enabled();
    public void realmSet$statistics_display_enabled(boolean value);
    public boolean realmGet$driver_can_see_company_name();
    public void realmSet$driver_can_see_company_name(boolean value);
    public boolean realmGet$is_delivery();
    public void realmSet$is_delivery(boolean value);
    public String realmGet$driverSpaceUrl();
    public void realmSet$driverSpaceUrl(String value);
    public String realmGet$bluetooth_driver_status_device_type();
    public void realmSet$bluetooth_driver_status_device_type(String value);
    /**
     * The office list holds SaasOfficeRealmV3 entries, not the SaasOfficeRealm type that has its
     * own interface in this package.
     */
    public RealmList<SaasOfficeRealmV3> realmGet$saas_offices();
    public void realmSet$saas_offices(RealmList<SaasOfficeRealmV3> value);
    public boolean realmGet$sponsoring();
    public void realmSet$sponsoring(boolean value);
    public boolean realmGet$has_zones();
    public void realmSet$has_zones(boolean value);
    /**
     * Referral and sponsor discounts are stored as String, so any numeric use needs parsing by the
     * caller.
     */
    public String realmGet$price_discount_for_referral();
    public void realmSet$price_discount_for_referral(String value);
    public String realmGet$price_discount_for_sponsor();
    public void realmSet$price_discount_for_sponsor(String value);
    /**
     * show_min_before_ride and switch_count_down are boxed Integer and may be null, unlike the
     * primitive int automatic_* settings. Unboxing them without a check throws
     * NullPointerException.
     */
    public Integer realmGet$show_min_before_ride();
    public void realmSet$show_min_before_ride(Integer value);
    public boolean realmGet$driver_can_have_agenda();
    public void realmSet$driver_can_have_agenda(boolean value);
    public boolean realmGet$driver_can_see_others_drivers();
    public void realmSet$driver_can_see_others_drivers(boolean value);
    public boolean realmGet$driver_can_access_reporting();
    public void realmSet$driver_can_access_reporting(boolean value);
    public boolean realmGet$driver_can_access_connection_time();
    public void realmSet$driver_can_access_connection_time(boolean value);
    public boolean realmGet$driver_can_access_acceptance_rate();
    public void realmSet$driver_can_access_acceptance_rate(boolean value);
    public boolean realmGet$driver_can_access_average_note();
    public void realmSet$driver_can_access_average_note(boolean value);
    public boolean realmGet$driver_can_create_asap_free_ride();
    public void realmSet$driver_can_create_asap_free_ride(boolean value);
    public boolean realmGet$driver_can_create_personal_ride();
    public void realmSet$driver_can_create_personal_ride(boolean value);
    /**
     * The automatic_* properties are ints rather than booleans, so each holds a number rather than
     * an on/off flag, and this contract does not fix their units.
     */
    public int realmGet$automatic_started_ride_state_update();
    public void realmSet$automatic_started_ride_state_update(int value);
    public int realmGet$automatic_finished_ride_state_update();
    public void realmSet$automatic_finished_ride_state_update(int value);
    public BoundsRealm realmGet$bounds();
    public void realmSet$bounds(BoundsRealm value);
    public String realmGet$locale();
    public void realmSet$locale(String value);
    public Integer realmGet$switch_count_down();
    public void realmSet$switch_count_down(Integer value);
    public int realmGet$automatic_wait_ride_state_update();
    public void realmSet$automatic_wait_ride_state_update(int value);
    public int realmGet$automatic_switch_to_way_to_status();
    public void realmSet$automatic_switch_to_way_to_status(int value);
    /**
     * allow_free_ride_in_advance is a String even though its neighbours are booleans, so its
     * stored values are not limited to true or false.
     */
    public String realmGet$allow_free_ride_in_advance();
    public void realmSet$allow_free_ride_in_advance(String value);
    public String realmGet$gallevo_sdk_key();
    public void realmSet$gallevo_sdk_key(String value);
}
