/*
 * Declares Realm accessor pairs for the office type that companies hold in their saas_offices
 * list. It covers contact details, reminder and polling settings, a linked center with radius,
 * feature flags and a link to batch API key settings.
 */
package io.realm;

import com.evladex.chauffeur.model.realm.CenterRealm;
import com.evladex.chauffeur.model.realm.DriverBatchApiKeysRealm;

public interface com_evladex_chauffeur_model_realm_SaasOfficeRealmV3RealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$driver_faq_url();
    public void realmSet$driver_faq_url(String value);
    public int realmGet$long_polling_reference_timeout();
    public void realmSet$long_polling_reference_timeout(int value);
    public int realmGet$ride_reminder_frequency();
    public void realmSet$ride_reminder_frequency(int value);
    public String realmGet$meeting_points_url();
    public void realmSet$meeting_points_url(String value);
    public String realmGet$phone_number();
    public void realmSet$phone_number(String value);
    /**
     * Here the center is a link to a CenterRealm object rather than separate latitude and
     * longitude properties, while radius stays a nullable Double.
     */
    public CenterRealm realmGet$center();
    public void realmSet$center(CenterRealm value);
    public Double realmGet$radius();
    public void realmSet$radius(Double value);
    public boolean realmGet$show_job_list();
    public void realmSet$show_job_list(boolean value);
    public boolean realmGet$allow_modificable_rides();
    public void realmSet$allow_modificable_rides(boolean value);
    public boolean realmGet$driver_can_have_agenda();
    public void realmSet$driver_can_have_agenda(boolean value);
    public boolean realmGet$driver_can_create_personal_ride();
    public void realmSet$driver_can_create_personal_ride(boolean value);
    /**
     * break_reminder_frequency is a boxed Integer and may be null, whereas ride_reminder_frequency
     * and long_polling_reference_timeout are primitive ints that always hold a number.
     */
    public Integer realmGet$break_reminder_frequency();
    public void realmSet$break_reminder_frequency(Integer value);
    public boolean realmGet$chat_enabled();
    public void realmSet$chat_enabled(boolean value);
    public DriverBatchApiKeysRealm realmGet$driverBatchApiKeys();
    public void realmSet$driverBatchApiKeys(DriverBatchApiKeysRealm value);
}
