/*
 * Realm record of a latitude/longitude bounding box, given as a minimum and a maximum on each
 * axis.
 */
package com.evladex.chauffeur.model.realm;

import io.realm.RealmObject;

public class BoundsRealm extends RealmObject {

	/**
	 * These are boxed Doubles, so any bound may be null, and nothing here checks that a minimum is
	 * below its maximum.
	 */
	public Double latMin;
	public Double latMax;
	public Double lonMin;
	public Double lonMax;

	public BoundsRealm() {
	}

	public Double getLatMin() {
		return latMin;
	}

	public void setLatMin(Double latMin) {
		this.latMin = latMin;
	}

	public Double getLatMax() {
		return latMax;
	}

	public void setLatMax(Double latMax) {
		this.latMax = latMax;
	}

	public Double getLonMin() {
		return lonMin;
	}

	public void setLonMin(Double lonMin) {
		this.lonMin = lonMin;
	}

	public Double getLonMax() {
		return lonMax;
	}

	public void setLonMax(Double lonMax) {
		this.lonMax = lonMax;
	}
}
