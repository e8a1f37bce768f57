/*
 * Realm-persisted record that pairs a language with a URL and a label, held as three plain strings
 * with getters and setters and no checks on their values.
 */
package com.evladex.driver.data.models;

import io.realm.RealmObject;

public class UrlLanguageModel extends RealmObject {

    private String language;
    private String url;
    private String label;

    /**
     * Realm needs this public no-argument constructor to build instances when it reads stored
     * rows.
     */
    public UrlLanguageModel() {
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
