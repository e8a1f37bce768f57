/*
 * Stores one office as a Realm-persisted object: an id and name, an optional centre point and
 * radius as boxed Doubles, an hpp_enabled flag and a link to a BoundsRealm. Public accessors call
 * realmGet$/realmSet$ methods that read or write the field directly on an unmanaged instance,
 * letting a managed proxy supply stored values through the same calls.
 */
package com.evladex.chauffeur.model.realm;

import io.realm.RealmObject;
import io.realm.com_evladex_chauffeur_model_realm_SaasOfficeRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class SaasOfficeRealm extends RealmObject
        implements com_evladex_chauffeur_model_realm_SaasOfficeRealmRealmProxyInterface {

    public int id;
    public String name;
    /**
     * Latitude, longitude and radius are Double, not double, so each may be null on its own; code
     * doing arithmetic with them must check all three before unboxing.
     */
    public Double office_center_lat;
    public Double office_center_long;
    /**
     * No unit is stated or converted here; the value is returned exactly as set.
     */
    public Double office_radius;
    public boolean hpp_enabled;
    public BoundsRealm bounds;

    /**
     * Same context injection as the company class: only a Realm proxy subclass passes the
     * instanceof check and binds to its Realm.
     */
    public SaasOfficeRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * May return null; for example double lat = office.getOffice_center_lat(); throws
     * NullPointerException when unset.
     */
    public Double getOffice_center_lat() {
        return realmGet$office_center_lat();
    }

    public void setOffice_center_lat(Double office_center_lat) {
        realmSet$office_center_lat(office_center_lat);
    }

    public Double getOffice_center_long() {
        return realmGet$office_center_long();
    }

    public void setOffice_center_long(Double office_center_long) {
        realmSet$office_center_long(office_center_long);
    }

    public Double getOffice_radius() {
        return realmGet$office_radius();
    }

    public void setOffice_radius(Double office_radius) {
        realmSet$office_radius(office_radius);
    }

    public BoundsRealm getBounds() {
        return realmGet$bounds();
    }

    public void setBounds(BoundsRealm bounds) {
        realmSet$bounds(bounds);
    }

    public boolean isHpp_enabled() {
        return realmGet$hpp_enabled();
    }

    public void setHpp_enabled(boolean hpp_enabled) {
        realmSet$hpp_enabled(hpp_enabled);
    }

    @Override
    public BoundsRealm realmGet$bounds() {
        return bounds;
    }

    @Override
    public boolean realmGet$hpp_enabled() {
        return hpp_enabled;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public Double realmGet$office_center_lat() {
        return office_center_lat;
    }

    @Override
    public Double realmGet$office_center_long() {
        return office_center_long;
    }

    @Override
    public Double realmGet$office_radius() {
        return office_radius;
    }

    /**
     * Stores the given BoundsRealm reference on an unmanaged instance; null removes the link.
     */
    @Override
    public void realmSet$bounds(BoundsRealm bounds) {
        this.bounds = bounds;
    }

    @Override
    public void realmSet$hpp_enabled(boolean hpp_enabled) {
        this.hpp_enabled = hpp_enabled;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$office_center_lat(Double office_center_lat) {
        this.office_center_lat = office_center_lat;
    }

    @Override
    public void realmSet$office_center_long(Double office_center_long) {
        this.office_center_long = office_center_long;
    }

    @Override
    public void realmSet$office_radius(Double office_radius) {
        this.office_radius = office_radius;
    }
}
