/*
 * Stores one zone as a Realm model object: id, name, driver count, type, rank, a check-in flag, a
 * String description and a nested description object. Every public getter and setter passes
 * through the matching realmGet$/realmSet$ method, which on a plain instance simply reads or
 * writes the field. A generated Realm proxy subclass can override those accessors. Routing every
 * call through them lets the same getters and setters work on both unmanaged and managed
 * instances.
 */
package com.evladex.chauffeur.model.realm;

import io.realm.RealmObject;
import io.realm.com_evladex_chauffeur_model_realm_ZoneV3RealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ZoneV3Realm extends RealmObject implements com_evladex_chauffeur_model_realm_ZoneV3RealmRealmProxyInterface {

    /**
     * description
     */
    public String mDescription;
    /**
     * Plain field storage that the realmGet$ accessors return on an unmanaged instance, so callers
     * go through the getters rather than reading these fields directly.
     */
    public int id;
    public String name;
    public int drivers_count;
    public String type;
    public int rank;
    public boolean checked_in;
    /**
     * Nested Realm object held separately from the String mDescription; the two have their own
     * accessors, and nothing here keeps them in step.
     */
    public ZoneDescriptionV3Realm description;

    /**
     * Only a proxy instance gets its object context injected here. A plain new ZoneV3Realm() skips
     * the call and starts with default field values (0, false, null).
     */
    public ZoneV3Realm() {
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

    public int getDrivers_count() {
        return realmGet$drivers_count();
    }

    public void setDrivers_count(int drivers_count) {
        realmSet$drivers_count(drivers_count);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public int getRank() {
        return realmGet$rank();
    }

    public void setRank(int rank) {
        realmSet$rank(rank);
    }

    public boolean isChecked_in() {
        return realmGet$checked_in();
    }

    public void setChecked_in(boolean checked_in) {
        realmSet$checked_in(checked_in);
    }

    public ZoneDescriptionV3Realm getDescription() {
        return realmGet$description();
    }

    public void setDescription(ZoneDescriptionV3Realm description) {
        realmSet$description(description);
    }

    /**
     * Returns the String description, which is distinct from getDescription and its nested
     * ZoneDescriptionV3Realm object.
     */
    public String getmDescription() {
        return realmGet$mDescription();
    }

    public void setmDescription(String mDescription) {
        realmSet$mDescription(mDescription);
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
    public int realmGet$drivers_count() {
        return drivers_count;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public int realmGet$rank() {
        return rank;
    }

    @Override
    public boolean realmGet$checked_in() {
        return checked_in;
    }

    @Override
    public ZoneDescriptionV3Realm realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$mDescription() {
        return mDescription;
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
    public void realmSet$drivers_count(int drivers_count) {
        this.drivers_count = drivers_count;
    }


    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }


    @Override
    public void realmSet$rank(int rank) {
        this.rank = rank;
    }


    @Override
    public void realmSet$checked_in(boolean checked_in) {
        this.checked_in = checked_in;
    }


    @Override
    public void realmSet$description(ZoneDescriptionV3Realm description) {
        this.description = description;
    }


    @Override
    public void realmSet$mDescription(String mDescription) {
        this.mDescription = mDescription;
    }

}
