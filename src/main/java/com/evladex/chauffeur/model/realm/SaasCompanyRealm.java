/*
 * Holds one company's settings as a Realm-persisted object: identity, discount and locale strings,
 * boolean permission flags for drivers, integer timing values, linked bounds and autocomplete
 * objects, and lists of offices and driver addresses. Each public getter or setter hands off to a
 * matching realmGet$ or realmSet$ method, and those base methods read or write the public field of
 * the same name. Because the class extends RealmObject, a managed instance is a Realm proxy
 * subclass whose realmGet$/realmSet$ overrides go to the database, so one set of accessors serves
 * both managed and unmanaged instances. No method here validates or converts values.
 */
package com.evladex.chauffeur.model.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class SaasCompanyRealm extends RealmObject
        implements com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface {

    /**
     * Primitive int, so an instance on which setId was never called reports 0; nothing in this
     * class checks that ids are unique or positive.
     */
    public int id;
    public String name;

    /**
     * Every boolean field starts false on a new instance, so an unset flag reads the same as one
     * explicitly disabled.
     */
    public boolean sponsoring;
    /**
     * Both discount values are kept as String, not numbers; code that computes with them must
     * parse the text itself and handle null or unparsable input, since nothing here does.
     */
    public String price_discount_for_sponsor;
    public String price_discount_for_referral;
    public boolean self_credit_account;
    public String locale;
    public String generic_autocomplete_url;
    /**
     * Stored as String although the other yes/no settings are boolean; whatever text is set comes
     * back unchanged from getAllow_free_ride_in_advance.
     */
    public String allow_free_ride_in_advance;
    public boolean hpp_enabled;
    /**
     * Element type is SaasOfficeRealmV3, not the SaasOfficeRealm class in this package, so
     * SaasOfficeRealm objects cannot be added to this list.
     */
    public RealmList<SaasOfficeRealmV3> saas_offices;
    public boolean has_zones;
    public boolean driver_can_have_agenda;
    public boolean driver_can_access_reporting;
    public boolean driver_can_create_personal_ride;
    public boolean driver_can_access_average_note;
    public boolean driver_can_access_connection_time;
    public boolean driver_can_access_acceptance_rate;
    public boolean statistics_display_enabled;
    public boolean driver_can_see_others_drivers;
    public boolean driver_can_see_company_name;
    public boolean driver_can_create_asap_free_ride;
    /**
     * The four automatic_* values are primitive ints, so they cannot be null and read 0 when never
     * set; their unit and meaning are not interpreted anywhere in this class.
     */
    public int automatic_wait_ride_state_update;
    public int automatic_started_ride_state_update;
    public int automatic_finished_ride_state_update;
    public int automatic_switch_to_way_to_status;
    /**
     * Boxed Integer, unlike the int timings above, so null can mark an absent value separately
     * from 0; unboxing it into an int throws NullPointerException on null.
     */
    public Integer show_min_before_ride;
    public String bluetooth_driver_status_device_type;
    /**
     * Link to a single BoundsRealm object; null when no bounds were assigned.
     */
    public BoundsRealm bounds;
    /**
     * Written with the full package name although the type is in this same package; it is the same
     * DriverAddressRealm type that getDriver_addresses returns.
     */
    public RealmList<com.evladex.chauffeur.model.realm.DriverAddressRealm> driver_addresses;
    public String gallevo_sdk_key;
    /**
     * Boxed Integer like show_min_before_ride, so null is a possible value distinct from 0.
     */
    public Integer switch_count_down;
    /**
     * Only field named in camelCase; its accessors follow that spelling (getDriverSpaceUrl,
     * realmGet$driverSpaceUrl), so searching for a snake_case form finds nothing.
     */
    public String driverSpaceUrl;
    public boolean is_delivery;
    /**
     * Link to one AutocompleteRealm object, null until set; it sits beside the plain
     * generic_autocomplete_url string and neither is derived from the other here.
     */
    public AutocompleteRealm autocomplete;

    /**
     * Public no-argument constructor; it assigns no field values, so every field starts at its
     * Java default.
     */
    public SaasCompanyRealm() {
        // True only when the runtime object is a Realm proxy subclass; for a plain new
        // SaasCompanyRealm() the check fails and the object stays unmanaged, while a proxy binds
        // itself to its Realm context before any accessor is used.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Calls realmGet$id instead of returning id, so a managed proxy's override supplies the stored
     * value; all the other public getters below follow the same pattern.
     */
    public int getId() {
        return realmGet$id();
    }

    /**
     * Goes through realmSet$id so a managed proxy can route the write to storage; on an unmanaged
     * instance it just assigns the field. The remaining setters work the same way.
     */
    public void setId(int id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public boolean isSponsoring() {
        return realmGet$sponsoring();
    }

    public void setSponsoring(boolean sponsoring) {
        realmSet$sponsoring(sponsoring);
    }

    public String getPrice_discount_for_sponsor() {
        return realmGet$price_discount_for_sponsor();
    }

    public void setPrice_discount_for_sponsor(String price_discount_for_sponsor) {
        realmSet$price_discount_for_sponsor(price_discount_for_sponsor);
    }

    public String getPrice_discount_for_referral() {
        return realmGet$price_discount_for_referral();
    }

    public void setPrice_discount_for_referral(String price_discount_for_referral) {
        realmSet$price_discount_for_referral(price_discount_for_referral);
    }

    public boolean isSelf_credit_account() {
        return realmGet$self_credit_account();
    }

    public void setSelf_credit_account(boolean self_credit_account) {
        realmSet$self_credit_account(self_credit_account);
    }

    public String getLocale() {
        return realmGet$locale();
    }

    public void setLocale(String locale) {
        realmSet$locale(locale);
    }

    public String getGeneric_autocomplete_url() {
        return realmGet$generic_autocomplete_url();
    }

    public void setGeneric_autocomplete_url(String generic_autocomplete_url) {
        realmSet$generic_autocomplete_url(generic_autocomplete_url);
    }

    public String getAllow_free_ride_in_advance() {
        return realmGet$allow_free_ride_in_advance();
    }

    public void setAllow_free_ride_in_advance(String allow_free_ride_in_advance) {
        realmSet$allow_free_ride_in_advance(allow_free_ride_in_advance);
    }

    public boolean isHpp_enabled() {
        return realmGet$hpp_enabled();
    }

    public void setHpp_enabled(boolean hpp_enabled) {
        realmSet$hpp_enabled(hpp_enabled);
    }

    /**
     * Returns the list held by the object, not a copy made here; on an unmanaged instance that is
     * the field itself, so adding to the result changes this company's office list.
     */
    public RealmList<SaasOfficeRealmV3> getSaas_offices() {
        return realmGet$saas_offices();
    }

    /**
     * On an unmanaged instance the passed list object is stored by reference, so later changes to
     * the caller's list show up here; null is accepted.
     */
    public void setSaas_offices(RealmList<SaasOfficeRealmV3> saas_offices) {
        realmSet$saas_offices(saas_offices);
    }

    public boolean isHas_zones() {
        return realmGet$has_zones();
    }

    public void setHas_zones(boolean has_zones) {
        realmSet$has_zones(has_zones);
    }

    public boolean isDriver_can_have_agenda() {
        return realmGet$driver_can_have_agenda();
    }

    public void setDriver_can_have_agenda(boolean driver_can_have_agenda) {
        realmSet$driver_can_have_agenda(driver_can_have_agenda);
    }

    public boolean isDriver_can_access_reporting() {
        return realmGet$driver_can_access_reporting();
    }

    public void setDriver_can_access_reporting(boolean driver_can_access_reporting) {
        realmSet$driver_can_access_reporting(driver_can_access_reporting);
    }

    public boolean isDriver_can_create_personal_ride() {
        return realmGet$driver_can_create_personal_ride();
    }

    public void setDriver_can_create_personal_ride(boolean driver_can_create_personal_ride) {
        realmSet$driver_can_create_personal_ride(driver_can_create_personal_ride);
    }

    public boolean isDriver_can_access_average_note() {
        return realmGet$driver_can_access_average_note();
    }

    public void setDriver_can_access_average_note(boolean driver_can_access_average_note) {
        realmSet$driver_can_access_average_note(driver_can_access_average_note);
    }

    public boolean isDriver_can_access_connection_time() {
        return realmGet$driver_can_access_connection_time();
    }

    public void setDriver_can_access_connection_time(boolean driver_can_access_connection_time) {
        realmSet$driver_can_access_connection_time(driver_can_access_connection_time);
    }

    public boolean isDriver_can_access_acceptance_rate() {
        return realmGet$driver_can_access_acceptance_rate();
    }

    public void setDriver_can_access_acceptance_rate(boolean driver_can_access_acceptance_rate) {
        realmSet$driver_can_access_acceptance_rate(driver_can_access_acceptance_rate);
    }

    public boolean isStatistics_display_enabled() {
        return realmGet$statistics_display_enabled();
    }

    public void setStatistics_display_enabled(boolean statistics_display_enabled) {
        realmSet$statistics_display_enabled(statistics_display_enabled);
    }

    public boolean isDriver_can_see_others_drivers() {
        return realmGet$driver_can_see_others_drivers();
    }

    public void setDriver_can_see_others_drivers(boolean driver_can_see_others_drivers) {
        realmSet$driver_can_see_others_drivers(driver_can_see_others_drivers);
    }

    public boolean isDriver_can_see_company_name() {
        return realmGet$driver_can_see_company_name();
    }

    public void setDriver_can_see_company_name(boolean driver_can_see_company_name) {
        realmSet$driver_can_see_company_name(driver_can_see_company_name);
    }

    public boolean isDriver_can_create_asap_free_ride() {
        return realmGet$driver_can_create_asap_free_ride();
    }

    public void setDriver_can_create_asap_free_ride(boolean driver_can_create_asap_free_ride) {
        realmSet$driver_can_create_asap_free_ride(driver_can_create_asap_free_ride);
    }

    public int getAutomatic_wait_ride_state_update() {
        return realmGet$automatic_wait_ride_state_update();
    }

    public void setAutomatic_wait_ride_state_update(int automatic_wait_ride_state_update) {
        realmSet$automatic_wait_ride_state_update(automatic_wait_ride_state_update);
    }

    public int getAutomatic_started_ride_state_update() {
        return realmGet$automatic_started_ride_state_update();
    }

    public void setAutomatic_started_ride_state_update(int automatic_started_ride_state_update) {
        realmSet$automatic_started_ride_state_update(automatic_started_ride_state_update);
    }

    public int getAutomatic_finished_ride_state_update() {
        return realmGet$automatic_finished_ride_state_update();
    }

    public void setAutomatic_finished_ride_state_update(int automatic_finished_ride_state_update) {
        realmSet$automatic_finished_ride_state_update(automatic_finished_ride_state_update);
    }

    public int getAutomatic_switch_to_way_to_status() {
        return realmGet$automatic_switch_to_way_to_status();
    }

    public void setAutomatic_switch_to_way_to_status(int automatic_switch_to_way_to_status) {
        realmSet$automatic_switch_to_way_to_status(automatic_switch_to_way_to_status);
    }

    /**
     * May return null; for example int m = company.getShow_min_before_ride(); throws
     * NullPointerException when the value was never set.
     */
    public Integer getShow_min_before_ride() {
        return realmGet$show_min_before_ride();
    }

    public void setShow_min_before_ride(Integer show_min_before_ride) {
        realmSet$show_min_before_ride(show_min_before_ride);
    }

    public String getBluetooth_driver_status_device_type() {
        return realmGet$bluetooth_driver_status_device_type();
    }

    public void setBluetooth_driver_status_device_type(String bluetooth_driver_status_device_type) {
        realmSet$bluetooth_driver_status_device_type(bluetooth_driver_status_device_type);
    }

    public BoundsRealm getBounds() {
        return realmGet$bounds();
    }

    public void setBounds(BoundsRealm bounds) {
        realmSet$bounds(bounds);
    }

    /**
     * realmGet$driver_addresses returns a raw RealmList, which this method hands back as
     * RealmList<DriverAddressRealm> through an unchecked conversion; the element type is not
     * verified at runtime.
     */
    public RealmList<DriverAddressRealm> getDriver_addresses() {
        return realmGet$driver_addresses();
    }

    public void setDriver_addresses(RealmList<DriverAddressRealm> driver_addresses) {
        realmSet$driver_addresses(driver_addresses);
    }

    public String getGallevo_sdk_key() {
        return realmGet$gallevo_sdk_key();
    }

    public void setGallevo_sdk_key(String gallevo_sdk_key) {
        realmSet$gallevo_sdk_key(gallevo_sdk_key);
    }

    /**
     * Can return null, as with getShow_min_before_ride; check before unboxing.
     */
    public Integer getSwitch_count_down() {
        return realmGet$switch_count_down();
    }

    public void setSwitch_count_down(Integer switch_count_down) {
        realmSet$switch_count_down(switch_count_down);
    }

    public String getDriverSpaceUrl() {
        return realmGet$driverSpaceUrl();
    }

    public void setDriverSpaceUrl(String driverSpaceUrl) {
        realmSet$driverSpaceUrl(driverSpaceUrl);
    }

    /**
     * The is prefix for boolean getters plus the field name is_delivery gives the doubled name
     * isIs_delivery.
     */
    public boolean isIs_delivery() {
        return realmGet$is_delivery();
    }

    public void setIs_delivery(boolean is_delivery) {
        realmSet$is_delivery(is_delivery);
    }

    public AutocompleteRealm getAutocomplete() {
        return realmGet$autocomplete();
    }

    public void setAutocomplete(AutocompleteRealm autocomplete) {
        realmSet$autocomplete(autocomplete);
    }

    /**
     * Base implementations of the proxy interface start here: each realmGet$ returns its field
     * directly, which is the value seen on an unmanaged instance, while a managed proxy overrides
     * them to read from the database.
     */
    @Override
    public String realmGet$allow_free_ride_in_advance() {
        return allow_free_ride_in_advance;
    }

    @Override
    public AutocompleteRealm realmGet$autocomplete() {
        return autocomplete;
    }

    @Override
    public int realmGet$automatic_finished_ride_state_update() {
        return automatic_finished_ride_state_update;
    }

    @Override
    public int realmGet$automatic_started_ride_state_update() {
        return automatic_started_ride_state_update;
    }

    @Override
    public int realmGet$automatic_switch_to_way_to_status() {
        return automatic_switch_to_way_to_status;
    }

    @Override
    public int realmGet$automatic_wait_ride_state_update() {
        return automatic_wait_ride_state_update;
    }

    @Override
    public String realmGet$bluetooth_driver_status_device_type() {
        return bluetooth_driver_status_device_type;
    }

    @Override
    public BoundsRealm realmGet$bounds() {
        return bounds;
    }

    @Override
    public String realmGet$driverSpaceUrl() {
        return driverSpaceUrl;
    }

    /**
     * Raw RealmList return type as declared by the interface; getDriver_addresses adds the element
     * type.
     */
    @Override
    public RealmList realmGet$driver_addresses() {
        return driver_addresses;
    }

    @Override
    public boolean realmGet$driver_can_access_acceptance_rate() {
        return driver_can_access_acceptance_rate;
    }

    @Override
    public boolean realmGet$driver_can_access_average_note() {
        return driver_can_access_average_note;
    }

    @Override
    public boolean realmGet$driver_can_access_connection_time() {
        return driver_can_access_connection_time;
    }

    @Override
    public boolean realmGet$driver_can_access_reporting() {
        return driver_can_access_reporting;
    }

    @Override
    public boolean realmGet$driver_can_create_asap_free_ride() {
        return driver_can_create_asap_free_ride;
    }

    @Override
    public boolean realmGet$driver_can_create_personal_ride() {
        return driver_can_create_personal_ride;
    }

    @Override
    public boolean realmGet$driver_can_have_agenda() {
        return driver_can_have_agenda;
    }

    @Override
    public boolean realmGet$driver_can_see_company_name() {
        return driver_can_see_company_name;
    }

    @Override
    public boolean realmGet$driver_can_see_others_drivers() {
        return driver_can_see_others_drivers;
    }

    @Override
    public String realmGet$generic_autocomplete_url() {
        return generic_autocomplete_url;
    }

    @Override
    public boolean realmGet$has_zones() {
        return has_zones;
    }

    @Override
    public boolean realmGet$hpp_enabled() {
        return hpp_enabled;
    }

    /**
     * Returns the id field as stored, 0 when never set.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$is_delivery() {
        return is_delivery;
    }

    @Override
    public String realmGet$locale() {
        return locale;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$price_discount_for_referral() {
        return price_discount_for_referral;
    }

    @Override
    public String realmGet$price_discount_for_sponsor() {
        return price_discount_for_sponsor;
    }

    /**
     * Also raw; getSaas_offices gives it the SaasOfficeRealmV3 element type.
     */
    @Override
    public RealmList realmGet$saas_offices() {
        return saas_offices;
    }

    @Override
    public boolean realmGet$self_credit_account() {
        return self_credit_account;
    }

    /**
     * Returns the boxed value unchanged, so null passes through to getShow_min_before_ride.
     */
    @Override
    public Integer realmGet$show_min_before_ride() {
        return show_min_before_ride;
    }

    @Override
    public boolean realmGet$sponsoring() {
        return sponsoring;
    }

    @Override
    public boolean realmGet$statistics_display_enabled() {
        return statistics_display_enabled;
    }

    @Override
    public Integer realmGet$switch_count_down() {
        return switch_count_down;
    }

    @Override
    public String realmGet$gallevo_sdk_key() {
        return gallevo_sdk_key;
    }

    /**
     * From here the realmSet$ methods are plain assignments: no validation, no range checks, and
     * null accepted for every reference-typed field.
     */
    @Override
    public void realmSet$allow_free_ride_in_advance(String allow_free_ride_in_advance) {
        this.allow_free_ride_in_advance = allow_free_ride_in_advance;
    }

    @Override
    public void realmSet$autocomplete(AutocompleteRealm autocomplete) {
        this.autocomplete = autocomplete;
    }

    @Override
    public void realmSet$automatic_finished_ride_state_update(int automatic_finished_ride_state_update) {
        this.automatic_finished_ride_state_update = automatic_finished_ride_state_update;
    }

    @Override
    public void realmSet$automatic_started_ride_state_update(int automatic_started_ride_state_update) {
        this.automatic_started_ride_state_update = automatic_started_ride_state_update;
    }

    @Override
    public void realmSet$automatic_switch_to_way_to_status(int automatic_switch_to_way_to_status) {
        this.automatic_switch_to_way_to_status = automatic_switch_to_way_to_status;
    }

    @Override
    public void realmSet$automatic_wait_ride_state_update(int automatic_wait_ride_state_update) {
        this.automatic_wait_ride_state_update = automatic_wait_ride_state_update;
    }

    @Override
    public void realmSet$bluetooth_driver_status_device_type(String bluetooth_driver_status_device_type) {
        this.bluetooth_driver_status_device_type = bluetooth_driver_status_device_type;
    }

    /**
     * Assigns the link; on an unmanaged instance the given BoundsRealm object itself is kept, so
     * later edits to it are visible through getBounds.
     */
    @Override
    public void realmSet$bounds(BoundsRealm bounds) {
        this.bounds = bounds;
    }

    @Override
    public void realmSet$driverSpaceUrl(String driverSpaceUrl) {
        this.driverSpaceUrl = driverSpaceUrl;
    }

    /**
     * Takes a raw RealmList, so a list of any element type compiles when passed here directly;
     * setDriver_addresses limits callers to DriverAddressRealm.
     */
    @Override
    public void realmSet$driver_addresses(RealmList driver_addresses) {
        this.driver_addresses = driver_addresses;
    }

    @Override
    public void realmSet$driver_can_access_acceptance_rate(boolean driver_can_access_acceptance_rate) {
        this.driver_can_access_acceptance_rate = driver_can_access_acceptance_rate;
    }

    @Override
    public void realmSet$driver_can_access_average_note(boolean driver_can_access_average_note) {
        this.driver_can_access_average_note = driver_can_access_average_note;
    }

    @Override
    public void realmSet$driver_can_access_connection_time(boolean driver_can_access_connection_time) {
        this.driver_can_access_connection_time = driver_can_access_connection_time;
    }

    @Override
    public void realmSet$driver_can_access_reporting(boolean driver_can_access_reporting) {
        this.driver_can_access_reporting = driver_can_access_reporting;
    }

    @Override
    public void realmSet$driver_can_create_asap_free_ride(boolean driver_can_create_asap_free_ride) {
        this.driver_can_create_asap_free_ride = driver_can_create_asap_free_ride;
    }

    @Override
    public void realmSet$driver_can_create_personal_ride(boolean driver_can_create_personal_ride) {
        this.driver_can_create_personal_ride = driver_can_create_personal_ride;
    }

    @Override
    public void realmSet$driver_can_have_agenda(boolean driver_can_have_agenda) {
        this.driver_can_have_agenda = driver_can_have_agenda;
    }

    @Override
    public void realmSet$driver_can_see_company_name(boolean driver_can_see_company_name) {
        this.driver_can_see_company_name = driver_can_see_company_name;
    }

    @Override
    public void realmSet$driver_can_see_others_drivers(boolean driver_can_see_others_drivers) {
        this.driver_can_see_others_drivers = driver_can_see_others_drivers;
    }

    @Override
    public void realmSet$generic_autocomplete_url(String generic_autocomplete_url) {
        this.generic_autocomplete_url = generic_autocomplete_url;
    }

    @Override
    public void realmSet$has_zones(boolean has_zones) {
        this.has_zones = has_zones;
    }

    @Override
    public void realmSet$hpp_enabled(boolean hpp_enabled) {
        this.hpp_enabled = hpp_enabled;
    }

    /**
     * Overwrites id with no uniqueness check; two instances can hold the same id as far as this
     * class is concerned.
     */
    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$is_delivery(boolean is_delivery) {
        this.is_delivery = is_delivery;
    }

    @Override
    public void realmSet$locale(String locale) {
        this.locale = locale;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$price_discount_for_referral(String price_discount_for_referral) {
        this.price_discount_for_referral = price_discount_for_referral;
    }

    @Override
    public void realmSet$price_discount_for_sponsor(String price_discount_for_sponsor) {
        this.price_discount_for_sponsor = price_discount_for_sponsor;
    }

    /**
     * Raw parameter like realmSet$driver_addresses; setSaas_offices is the typed entry point.
     */
    @Override
    public void realmSet$saas_offices(RealmList saas_offices) {
        this.saas_offices = saas_offices;
    }

    @Override
    public void realmSet$self_credit_account(boolean self_credit_account) {
        this.self_credit_account = self_credit_account;
    }

    /**
     * Accepts null, which getShow_min_before_ride later returns unchanged.
     */
    @Override
    public void realmSet$show_min_before_ride(Integer show_min_before_ride) {
        this.show_min_before_ride = show_min_before_ride;
    }

    @Override
    public void realmSet$sponsoring(boolean sponsoring) {
        this.sponsoring = sponsoring;
    }

    @Override
    public void realmSet$statistics_display_enabled(boolean statistics_display_enabled) {
        this.statistics_display_enabled = statistics_display_enabled;
    }

    /**
     * Stores the boxed value as given, null included.
     */
    @Override
    public void realmSet$switch_count_down(Integer switch_count_down) {
        this.switch_count_down = switch_count_down;
    }

    /**
     * Last of the setter pairs; like the others it replaces the stored string outright, and
     * passing null clears it.
     */
    @Override
    public void realmSet$gallevo_sdk_key(String gallevo_sdk_key) {
        this.gallevo_sdk_key = gallevo_sdk_key;
    }
}
