/*
 * Realm record of autocomplete settings: a jwt, a url, a list of provider strings, a search
 * radius, a language and a list of wrongTypes strings. Fields are private and are set either
 * through the six-argument constructor or through individual setters, and read only through
 * getters.
 */
package com.evladex.chauffeur.model.realm;

import io.realm.RealmList;
import io.realm.RealmObject;

public class AutocompleteRealm extends RealmObject {

	private String jwt;

	private String url;

	private RealmList<String> providers;

	/**
	 * A boxed Double, so the radius can be absent (null) rather than defaulting to 0.
	 */
	private Double radius;

	private String language;

	public void setJwt(String jwt) {
		this.jwt = jwt;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setProviders(RealmList<String> providers) {
		this.providers = providers;
	}

	public void setRadius(Double radius) {
		this.radius = radius;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setWrongTypes(RealmList<String> wrongTypes) {
		this.wrongTypes = wrongTypes;
	}

	/**
	 * Declared after the setters but persisted like the other fields, because Realm reads field
	 * declarations regardless of their position.
	 */
	private RealmList<String> wrongTypes;

	/**
	 * Realm needs a public no-argument constructor to create managed instances.
	 */
	public AutocompleteRealm() {
	}

	/**
	 * Assigns all six fields at once, and the RealmLists are kept as the references passed in.
	 */
	public AutocompleteRealm(String jwt, String url, RealmList<String> providers, Double radius, String language, RealmList<String> wrongTypes) {
		this.jwt = jwt;
		this.url = url;
		this.providers = providers;
		this.radius = radius;
		this.language = language;
		this.wrongTypes = wrongTypes;
	}

	public String getJwt() {
		return jwt;
	}

	public String getUrl() {
		return url;
	}

	public RealmList<String> getProviders() {
		return providers;
	}

	public Double getRadius() {
		return radius;
	}

	public String getLanguage() {
		return language;
	}

	public RealmList<String> getWrongTypes() {
		return wrongTypes;
	}
}
