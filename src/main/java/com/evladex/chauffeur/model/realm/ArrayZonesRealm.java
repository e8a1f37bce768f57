/*
 * Holds one zone set as a single Realm object wrapping a list of ZoneV3Realm; ArrayZonesRepository
 * deletes existing instances before storing a new one and reads back the first.
 */
package com.evladex.chauffeur.model.realm;

import io.realm.RealmList;
import io.realm.RealmObject;

public class ArrayZonesRealm extends RealmObject {

	public RealmList<ZoneV3Realm> zones;

	public ArrayZonesRealm() {
	}

	public RealmList<ZoneV3Realm> getZones() {
		return zones;
	}

	public void setZones(RealmList<ZoneV3Realm> zones) {
		this.zones = zones;
	}
}
