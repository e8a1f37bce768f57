package com.evladex.chauffeur.model.realm;

import io.realm.RealmObject;

/**
 * The push notification key of an office, stored with the office.
 */
public class DriverBatchApiKeysRealm extends RealmObject {

    /**
     * Null until set; Realm stores it as a nullable string.
     */
    public String apiKey;

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }
}
