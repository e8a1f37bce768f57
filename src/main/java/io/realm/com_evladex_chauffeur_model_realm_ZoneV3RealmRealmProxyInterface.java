/*
 * Declares one realmGet$/realmSet$ pair for each stored field of a zone, so the zone's values can
 * be read and written through Realm. The fields are ints, strings and a flag, plus description, a
 * linked ZoneDescriptionV3Realm object that is separate from the mDescription string.
 */
package io.realm;

import com.evladex.chauffeur.model.realm.ZoneDescriptionV3Realm;

/**
 * Accessor contract for a stored zone; description is a linked object, mDescription its text.
 */
public interface com_evladex_chauffeur_model_realm_ZoneV3RealmRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$drivers_count();
    public void realmSet$drivers_count(int value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public int realmGet$rank();
    public void realmSet$rank(int value);
    public boolean realmGet$checked_in();
    public void realmSet$checked_in(boolean value);
    public ZoneDescriptionV3Realm realmGet$description();
    public void realmSet$description(ZoneDescriptionV3Realm value);
    public String realmGet$mDescription();
    public void realmSet$mDescription(String value);
}
