/*
 * Declares getter and setter pairs for a pick-up address: latitude and longitude as doubles, and
 * zip code, name and complement as strings, all read and written through the Realm proxy.
 */
package io.realm;

public interface com_evladex_chauffeur_model_realm_AddressPickUpRealmRealmProxyInterface {
    public double realmGet$lat();
    public void realmSet$lat(double value);
    public double realmGet$lon();
    public void realmSet$lon(double value);
    public String realmGet$zip_code();
    public void realmSet$zip_code(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$complement();
    public void realmSet$complement(String value);
}
