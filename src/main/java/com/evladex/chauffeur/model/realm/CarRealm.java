/*
 * Realm-persisted car record holding an integer id and a description, with plain getters and
 * setters over its public fields.
 */
package com.evladex.chauffeur.model.realm;

import io.realm.RealmObject;

public class CarRealm extends RealmObject {

    public String description;
    public int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
