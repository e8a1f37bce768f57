package com.evladex.driver.data.models;

import io.realm.RealmObject;

/**
 * Legal details of a request: when it was created (date text as sent by the server) and the full
 * name of who booked it.
 */
public class LegalInformation extends RealmObject {
    /**
     * Kept as the server's text and never parsed here; only the constructor sets the fields.
     */
    private String createdAt;
    private String fullName;

    public LegalInformation() {
    }

    public LegalInformation(String createdAt, String fullName) {
        this.createdAt = createdAt;
        this.fullName = fullName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getFullName() {
        return fullName;
    }
}
