/*
 * Keeps one vehicle type as a Realm object whose public accessors reach the fields only through
 * the realmGet$ and realmSet$ methods of the proxy interface it implements. On a managed row,
 * Realm's proxy subclass overrides those methods and answers from the database; on an instance
 * made with new, they read and write the plain fields. The constructor injects the object context
 * first when the instance is such a proxy. Counts and delays are primitive ints and a double, the
 * permission flags are booleans, and the package types are a list of links.
 */
package com.evladex.chauffeur.model.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A vehicle type as rides and vehicles store it: capacities, delays, what free rides it allows,
 * and its package types as a list of linked objects.
 */
public class VehicleTypeRealm extends RealmObject
        implements com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface {

    /**
     * No primary key annotation is present, so Realm accepts duplicate ids; the default is 0.
     */
    public int id;
    public String designation;
    public String logo;
    /**
     * The capacity and delay ints are primitive, so none can be null and each reads 0 when never
     * set; nothing here checks for negative values.
     */
    public int max_places;
    public int max_luggages;
    public int max_stops;
    /**
     * The three free-ride flags default to false on a new instance.
     */
    public boolean free_ride_allowed;
    public int delay_free_in_min;
    public int delay_free_airport_in_min;
    /**
     * A primitive double defaulting to 0.0; it is stored as given, with no rounding.
     */
    public double delay_fee_per_min_human;
    /**
     * Has no initializer, so the list is null on a new instance until setPackage_types runs.
     */
    public RealmList<PackageTypesRealm> package_types;
    public int schedule_min_offset_in_min;
    public boolean free_ride_perso_allowed;
    /**
     * Read and written only through realmGet$free_ride_pro_allowed and
     * realmSet$free_ride_pro_allowed.
     */
    public boolean free_ride_pro_allowed;

    /**
     * Must stay in the constructor so that the proxy's context exists before any realmGet$ or
     * realmSet$ call reaches it.
     */
    public VehicleTypeRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Goes through realmGet$id so that, on a managed row, the proxy's override supplies the value
     * instead of this class's field.
     */
    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getDesignation() {
        return realmGet$designation();
    }

    public void setDesignation(String designation) {
        realmSet$designation(designation);
    }

    public String getLogo() {
        return realmGet$logo();
    }

    public void setLogo(String logo) {
        realmSet$logo(logo);
    }

    public int getMax_places() {
        return realmGet$max_places();
    }

    public void setMax_places(int max_places) {
        realmSet$max_places(max_places);
    }

    public int getMax_luggages() {
        return realmGet$max_luggages();
    }

    public void setMax_luggages(int max_luggages) {
        realmSet$max_luggages(max_luggages);
    }

    public int getMax_stops() {
        return realmGet$max_stops();
    }

    public void setMax_stops(int max_stops) {
        realmSet$max_stops(max_stops);
    }

    public boolean isFree_ride_allowed() {
        return realmGet$free_ride_allowed();
    }

    public void setFree_ride_allowed(boolean free_ride_allowed) {
        realmSet$free_ride_allowed(free_ride_allowed);
    }

    public int getDelay_free_in_min() {
        return realmGet$delay_free_in_min();
    }

    public void setDelay_free_in_min(int delay_free_in_min) {
        realmSet$delay_free_in_min(delay_free_in_min);
    }

    public int getDelay_free_airport_in_min() {
        return realmGet$delay_free_airport_in_min();
    }

    public void setDelay_free_airport_in_min(int delay_free_airport_in_min) {
        realmSet$delay_free_airport_in_min(delay_free_airport_in_min);
    }

    public double getDelay_fee_per_min_human() {
        return realmGet$delay_fee_per_min_human();
    }

    public void setDelay_fee_per_min_human(double delay_fee_per_min_human) {
        realmSet$delay_fee_per_min_human(delay_fee_per_min_human);
    }

    /**
     * Returns null on an unmanaged instance whose list was never set, so callers must check before
     * iterating.
     */
    public RealmList<PackageTypesRealm> getPackage_types() {
        return realmGet$package_types();
    }

    /**
     * Replaces the whole list reference; the new items are not merged into the old list.
     */
    public void setPackage_types(RealmList<PackageTypesRealm> package_types) {
        realmSet$package_types(package_types);
    }

    public int getSchedule_min_offset_in_min() {
        return realmGet$schedule_min_offset_in_min();
    }

    public void setSchedule_min_offset_in_min(int schedule_min_offset_in_min) {
        realmSet$schedule_min_offset_in_min(schedule_min_offset_in_min);
    }

    /**
     * Reads through realmGet$free_ride_perso_allowed and gives false when the flag was never set.
     */
    public boolean isFree_ride_perso_allowed() {
        return realmGet$free_ride_perso_allowed();
    }

    public void setFree_ride_perso_allowed(boolean free_ride_perso_allowed) {
        realmSet$free_ride_perso_allowed(free_ride_perso_allowed);
    }

    /**
     * A plain field read for an unmanaged instance; the managed proxy overrides this method, so
     * the field is not consulted there.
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
    public String realmGet$designation() {
        return designation;
    }

    @Override
    public void realmSet$designation(String value) {
        this.designation = value;
    }

    @Override
    public String realmGet$logo() {
        return logo;
    }

    @Override
    public void realmSet$logo(String value) {
        this.logo = value;
    }

    @Override
    public int realmGet$max_places() {
        return max_places;
    }

    @Override
    public void realmSet$max_places(int value) {
        this.max_places = value;
    }

    @Override
    public int realmGet$max_luggages() {
        return max_luggages;
    }

    @Override
    public void realmSet$max_luggages(int value) {
        this.max_luggages = value;
    }

    @Override
    public int realmGet$max_stops() {
        return max_stops;
    }

    @Override
    public void realmSet$max_stops(int value) {
        this.max_stops = value;
    }

    @Override
    public boolean realmGet$free_ride_allowed() {
        return free_ride_allowed;
    }

    @Override
    public void realmSet$free_ride_allowed(boolean value) {
        this.free_ride_allowed = value;
    }

    @Override
    public int realmGet$delay_free_in_min() {
        return delay_free_in_min;
    }

    @Override
    public void realmSet$delay_free_in_min(int value) {
        this.delay_free_in_min = value;
    }

    @Override
    public int realmGet$delay_free_airport_in_min() {
        return delay_free_airport_in_min;
    }

    @Override
    public void realmSet$delay_free_airport_in_min(int value) {
        this.delay_free_airport_in_min = value;
    }

    @Override
    public double realmGet$delay_fee_per_min_human() {
        return delay_fee_per_min_human;
    }

    @Override
    public void realmSet$delay_fee_per_min_human(double value) {
        this.delay_fee_per_min_human = value;
    }

    /**
     * Returns the field as held; on an unmanaged instance that is whatever list was last set,
     * possibly null.
     */
    @Override
    public RealmList<PackageTypesRealm> realmGet$package_types() {
        return package_types;
    }

    @Override
    public void realmSet$package_types(RealmList<PackageTypesRealm> value) {
        this.package_types = value;
    }

    @Override
    public int realmGet$schedule_min_offset_in_min() {
        return schedule_min_offset_in_min;
    }

    @Override
    public void realmSet$schedule_min_offset_in_min(int value) {
        this.schedule_min_offset_in_min = value;
    }

    @Override
    public boolean realmGet$free_ride_perso_allowed() {
        return free_ride_perso_allowed;
    }

    @Override
    public void realmSet$free_ride_perso_allowed(boolean value) {
        this.free_ride_perso_allowed = value;
    }

    @Override
    public boolean realmGet$free_ride_pro_allowed() {
        return free_ride_pro_allowed;
    }

    @Override
    public void realmSet$free_ride_pro_allowed(boolean value) {
        this.free_ride_pro_allowed = value;
    }
}
