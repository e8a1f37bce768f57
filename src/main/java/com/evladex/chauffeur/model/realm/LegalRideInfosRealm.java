/*
 * Realm model holding five text fields about a driver: company, address, driver_siren, license and
 * name. All five are Strings and may be null. The public accessors route through the realmGet$ and
 * realmSet$ methods of the proxy interface. Reading a field directly only sees the value on an
 * unmanaged object, so code that may hold a managed instance should use the getters and setters.
 */
package com.evladex.chauffeur.model.realm;

import io.realm.RealmObject;
import io.realm.com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class LegalRideInfosRealm extends RealmObject
        implements com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxyInterface {

    public String driver_company;

    public String driver_address;

    public String driver_siren;

    public String driver_license;

    public String driver_name;

    public LegalRideInfosRealm() {
        // When the object is a Realm proxy subclass, this links it to its object context before
        // any accessor runs; for a plain new instance the check fails and nothing happens.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getDriver_company() {
        return realmGet$driver_company();
    }

    public void setDriver_company(String driver_company) {
        realmSet$driver_company(driver_company);
    }

    public String getDriver_address() {
        return realmGet$driver_address();
    }

    public void setDriver_address(String driver_address) {
        realmSet$driver_address(driver_address);
    }

    public String getDriver_siren() {
        return realmGet$driver_siren();
    }

    public void setDriver_siren(String driver_siren) {
        realmSet$driver_siren(driver_siren);
    }

    public String getDriver_license() {
        return realmGet$driver_license();
    }

    public void setDriver_license(String driver_license) {
        realmSet$driver_license(driver_license);
    }

    public String getDriver_name() {
        return realmGet$driver_name();
    }

    public void setDriver_name(String driver_name) {
        realmSet$driver_name(driver_name);
    }

    /**
     * The realmGet$ and realmSet$ bodies below are the unmanaged behaviour: plain field reads and
     * writes with no validation or null checks.
     */
    @Override
    public String realmGet$driver_address() {
        return driver_address;
    }

    @Override
    public String realmGet$driver_company() {
        return driver_company;
    }

    @Override
    public String realmGet$driver_license() {
        return driver_license;
    }

    @Override
    public String realmGet$driver_name() {
        return driver_name;
    }

    @Override
    public String realmGet$driver_siren() {
        return driver_siren;
    }

    @Override
    public void realmSet$driver_address(String driver_address) {
        this.driver_address = driver_address;
    }

    @Override
    public void realmSet$driver_company(String driver_company) {
        this.driver_company = driver_company;
    }

    @Override
    public void realmSet$driver_license(String driver_license) {
        this.driver_license = driver_license;
    }

    @Override
    public void realmSet$driver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    @Override
    public void realmSet$driver_siren(String driver_siren) {
        this.driver_siren = driver_siren;
    }
}
