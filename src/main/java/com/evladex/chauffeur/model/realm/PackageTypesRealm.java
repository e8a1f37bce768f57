/*
 * Realm model with nine fields for a package type: id, name, volume, two pricing increment values,
 * an office id, a deleted flag, and created_at and updated_at. It stores values as given and does
 * not convert or check them. volume, the percentage increment and both date fields are Strings, so
 * any parsing falls to the code reading them. As in the other Realm models, every public getter
 * and setter passes through a realmGet$ or realmSet$ method. A managed proxy overrides these; on
 * an unmanaged object they simply read or write the matching public field.
 */
package com.evladex.chauffeur.model.realm;

import io.realm.RealmObject;
import io.realm.com_evladex_chauffeur_model_realm_PackageTypesRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class PackageTypesRealm extends RealmObject
        implements com_evladex_chauffeur_model_realm_PackageTypesRealmRealmProxyInterface {

    public int id;
    public String name;
    public String volume;
    /**
     * pricing_increment_abs is a primitive int and starts at 0, while pricing_increment_percentage
     * is a String and starts as null, so the two increments differ in how an unset value reads.
     */
    public int pricing_increment_abs;
    public String pricing_increment_percentage;
    /**
     * Plain int holding the office id; no link object is kept here, so matching it to an office is
     * done by comparing the value.
     */
    public int saas_office_id;
    /**
     * An ordinary boolean in the row; setting it does not remove the object from the Realm.
     */
    public boolean deleted;
    public String created_at;
    public String updated_at;

    public PackageTypesRealm() {
        // Links a Realm proxy subclass to its object context; for an instance made with new the
        // check is false and the constructor does nothing.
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

    public String getVolume() {
        return realmGet$volume();
    }

    public void setVolume(String volume) {
        realmSet$volume(volume);
    }

    public int getPricing_increment_abs() {
        return realmGet$pricing_increment_abs();
    }

    public void setPricing_increment_abs(int pricing_increment_abs) {
        realmSet$pricing_increment_abs(pricing_increment_abs);
    }

    public String getPricing_increment_percentage() {
        return realmGet$pricing_increment_percentage();
    }

    public void setPricing_increment_percentage(String pricing_increment_percentage) {
        realmSet$pricing_increment_percentage(pricing_increment_percentage);
    }

    public int getSaas_office_id() {
        return realmGet$saas_office_id();
    }

    public void setSaas_office_id(int saas_office_id) {
        realmSet$saas_office_id(saas_office_id);
    }

    public boolean isDeleted() {
        return realmGet$deleted();
    }

    public void setDeleted(boolean deleted) {
        realmSet$deleted(deleted);
    }

    public String getCreated_at() {
        return realmGet$created_at();
    }

    public void setCreated_at(String created_at) {
        realmSet$created_at(created_at);
    }

    public String getUpdated_at() {
        return realmGet$updated_at();
    }

    public void setUpdated_at(String updated_at) {
        realmSet$updated_at(updated_at);
    }

    @Override
    public String realmGet$created_at() {
        return created_at;
    }

    @Override
    public boolean realmGet$deleted() {
        return deleted;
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
    public int realmGet$pricing_increment_abs() {
        return pricing_increment_abs;
    }

    @Override
    public String realmGet$pricing_increment_percentage() {
        return pricing_increment_percentage;
    }

    @Override
    public int realmGet$saas_office_id() {
        return saas_office_id;
    }

    @Override
    public String realmGet$updated_at() {
        return updated_at;
    }

    @Override
    public String realmGet$volume() {
        return volume;
    }

    @Override
    public void realmSet$created_at(String created_at) {
        this.created_at = created_at;
    }

    @Override
    public void realmSet$deleted(boolean deleted) {
        this.deleted = deleted;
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
    public void realmSet$pricing_increment_abs(int pricing_increment_abs) {
        this.pricing_increment_abs = pricing_increment_abs;
    }

    @Override
    public void realmSet$pricing_increment_percentage(String pricing_increment_percentage) {
        this.pricing_increment_percentage = pricing_increment_percentage;
    }

    @Override
    public void realmSet$saas_office_id(int saas_office_id) {
        this.saas_office_id = saas_office_id;
    }

    @Override
    public void realmSet$updated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    @Override
    public void realmSet$volume(String volume) {
        this.volume = volume;
    }
}
