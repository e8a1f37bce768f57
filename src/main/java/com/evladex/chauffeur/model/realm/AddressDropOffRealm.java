/*
 * Realm-persisted drop-off address holding a name, latitude and longitude as primitive doubles, a
 * complement text and a zip code, each reachable both as a public field and through a
 * getter/setter pair.
 */
package com.evladex.chauffeur.model.realm;

import io.realm.RealmObject;

public class AddressDropOffRealm extends RealmObject {

	public String name;
	/**
	 * These are primitive doubles, so an unset coordinate reads as 0.0 rather than null, and a
	 * caller cannot tell an unset point from one at 0,0.
	 */
	public double lat;
	public double lon;
	public String complement;
	public String zip_code;

	public AddressDropOffRealm() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public double getLon() {
		return lon;
	}

	public void setLon(double lon) {
		this.lon = lon;
	}

	public String getComplement() {
		return complement;
	}

	public void setComplement(String complement) {
		this.complement = complement;
	}

	public String getZip_code() {
		return zip_code;
	}

	public void setZip_code(String zip_code) {
		this.zip_code = zip_code;
	}
}
