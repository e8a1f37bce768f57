/*
 * Declares Realm accessor pairs for an office record whose center coordinates and radius are
 * nullable values.
 */
package io.realm;

import com.evladex.chauffeur.model.realm.BoundsRealm;

public interface com_evladex_chauffeur_model_realm_SaasOfficeRealmRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * Latitude, longitude and radius are boxed Double, so an office may lack any of them, and
     * callers must check for null before unboxing.
     */
    public Double realmGet$office_center_lat();
    public void realmSet$office_center_lat(Double value);
    public Double realmGet$office_center_long();
    public void realmSet$office_center_long(Double value);
    public Double realmGet$office_radius();
    public void realmSet$office_radius(Double value);
    public BoundsRealm realmGet$bounds();
    public void realmSet$bounds(BoundsRealm value);
    public boolean realmGet$hpp_enabled();
    public void realmSet$hpp_enabled(boolean value);
}
