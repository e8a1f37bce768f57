package com.evladex.chauffeur.model.realm;

import io.realm.RealmObject;

/**
 * The URL of a ride's signature picture, stored with the ride.
 */
public class SignatureRealm extends RealmObject {

    /**
     * Stored as given; nothing here checks that it is a URL.
     */
    public String signature_url;

    public String getSignature_url() {
        return signature_url;
    }

    public void setSignature_url(String signature_url) {
        this.signature_url = signature_url;
    }
}
