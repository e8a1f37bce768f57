/*
 * Realm record of a slot keyed by a unique integer id, with start, end and date kept as raw
 * strings and an integer status.
 */
package com.evladex.chauffeur.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CASlotRealm extends RealmObject {

	/**
	 * Realm enforces uniqueness here: copyToRealm with an id that is already stored throws, while
	 * copyToRealmOrUpdate overwrites the existing row.
	 */
	@PrimaryKey
	public int id;
	/**
	 * Start, end and date are stored as text and never parsed here, so their format is whatever
	 * the caller writes.
	 */
	public String start;
	public String end;
	public String date;
	/**
	 * An int, so an unset status reads as 0.
	 */
	public int status;

	public CASlotRealm() {
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getStart() {
		return start;
	}

	public void setStart(String start) {
		this.start = start;
	}

	public String getEnd() {
		return end;
	}

	public void setEnd(String end) {
		this.end = end;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
