/*
 * Declares the getter and setter pair for the zones list of linked ZoneV3Realm objects.
 */
package io.realm;

import com.evladex.chauffeur.model.realm.ZoneV3Realm;

public interface com_evladex_chauffeur_model_realm_ArrayZonesRealmRealmProxyInterface {
    public RealmList<ZoneV3Realm> realmGet$zones();
    public void realmSet$zones(RealmList<ZoneV3Realm> value);
}
