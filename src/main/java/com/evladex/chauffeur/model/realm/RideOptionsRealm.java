/*
 * Realm-stored ride option with an int id, a name and an icon URL, plus getters and setters.
 * Unlike the slot record it declares no primary key, so the database does not enforce unique ids.
 */
package com.evladex.chauffeur.model.realm;

import io.realm.RealmObject;

public class RideOptionsRealm extends RealmObject {
    public int id;
    public String name;
    public String icon_url;

    public RideOptionsRealm() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }
}
