package io.realm;

/**
 * Accessor contract for the driver's legal details printed on a ride; all five are text.
 */
public interface com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxyInterface {
    /**
     * All five are Strings, so any of them may be null; driver_siren is text too and is never
     * parsed as a number here.
     */
    public String realmGet$driver_address();
    public void realmSet$driver_address(String value);
    public String realmGet$driver_company();
    public void realmSet$driver_company(String value);
    public String realmGet$driver_license();
    public void realmSet$driver_license(String value);
    public String realmGet$driver_name();
    public void realmSet$driver_name(String value);
    public String realmGet$driver_siren();
    public void realmSet$driver_siren(String value);
}
