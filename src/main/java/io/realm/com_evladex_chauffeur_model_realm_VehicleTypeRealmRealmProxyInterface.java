/*
 * Declares getter and setter pairs for the stored fields of one vehicle type. The fields are int
 * limits and minute counts, three boolean permissions, one double fee and a RealmList of package
 * types. Every numeric field is a primitive, so none can be null.
 */
package io.realm;

/**
 * Accessor contract for a stored vehicle type: capacities, delays and ride permissions, with
 * its package types as a list of linked objects.
 */
public interface com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$designation();
    public void realmSet$designation(String value);
    public String realmGet$logo();
    public void realmSet$logo(String value);
    public int realmGet$max_places();
    public void realmSet$max_places(int value);
    public int realmGet$max_luggages();
    public void realmSet$max_luggages(int value);
    public int realmGet$max_stops();
    public void realmSet$max_stops(int value);
    public boolean realmGet$free_ride_allowed();
    public void realmSet$free_ride_allowed(boolean value);
    /**
     * Both delays are whole numbers in an int, so fractions of a minute cannot be stored.
     */
    public int realmGet$delay_free_in_min();
    public void realmSet$delay_free_in_min(int value);
    public int realmGet$delay_free_airport_in_min();
    public void realmSet$delay_free_airport_in_min(int value);
    /**
     * This is the only floating-point field, so arithmetic combining it with the int delays yields
     * a double.
     */
    public double realmGet$delay_fee_per_min_human();
    public void realmSet$delay_fee_per_min_human(double value);
    /**
     * The package types are linked objects in a RealmList, not copies kept inside the vehicle
     * type.
     */
    public RealmList<com.evladex.chauffeur.model.realm.PackageTypesRealm> realmGet$package_types();
    public void realmSet$package_types(RealmList<com.evladex.chauffeur.model.realm.PackageTypesRealm> value);
    public int realmGet$schedule_min_offset_in_min();
    public void realmSet$schedule_min_offset_in_min(int value);
    /**
     * free_ride_perso_allowed and free_ride_pro_allowed are stored separately from
     * free_ride_allowed. Nothing in this interface derives one from the others.
     */
    public boolean realmGet$free_ride_perso_allowed();
    public void realmSet$free_ride_perso_allowed(boolean value);
    public boolean realmGet$free_ride_pro_allowed();
    public void realmSet$free_ride_pro_allowed(boolean value);
}
