/*
 * Declares one getter and setter pair for each stored field of a driver record. Most fields are
 * plain values: an int id, a boolean hasActiveRide and text fields. selected_car links a single
 * CarRealm object. The list fields use Realm's RealmList type, not a plain java.util.List.
 */
package io.realm;

import com.evladex.chauffeur.model.realm.CarRealm;
import com.evladex.chauffeur.model.realm.SaasOfficeRealm;

/**
 * Accessor contract for the legacy stored driver; car is kept as text beside the linked
 * selected_car, and cars and saas_offices are lists of linked objects.
 */
public interface com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface {
    /**
     * id is a primitive int, so unlike the String fields it can never be read as null.
     */
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$first_name();
    public void realmSet$first_name(String value);
    public String realmGet$last_name();
    public void realmSet$last_name(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$phone_number();
    public void realmSet$phone_number(String value);
    public String realmGet$user_token();
    public void realmSet$user_token(String value);
    public String realmGet$saas_office();
    public void realmSet$saas_office(String value);
    /**
     * saas_office_id is text here, while the package type record keeps its saas_office_id as an
     * int. Comparing the two needs a conversion.
     */
    public String realmGet$saas_office_id();
    public void realmSet$saas_office_id(String value);
    public String realmGet$saas_office_phone();
    public void realmSet$saas_office_phone(String value);
    public String realmGet$meeting_points_url();
    public void realmSet$meeting_points_url(String value);
    /**
     * hasActiveRide is a primitive boolean, so it has no null or unknown state.
     */
    public boolean realmGet$hasActiveRide();
    public void realmSet$hasActiveRide(boolean value);
    public String realmGet$car();
    public void realmSet$car(String value);
    public CarRealm realmGet$selected_car();
    public void realmSet$selected_car(CarRealm value);
    public String realmGet$referral_code();
    public void realmSet$referral_code(String value);
    /**
     * The setter takes a whole RealmList, so replacing the list and adding to it are different
     * operations.
     */
    public RealmList<CarRealm> realmGet$cars();
    public void realmSet$cars(RealmList<CarRealm> value);
    public RealmList<SaasOfficeRealm> realmGet$saas_offices();
    public void realmSet$saas_offices(RealmList<SaasOfficeRealm> value);
}
