package com.evladex.chauffeur.model.realm;

import io.realm.RealmObject;

/**
 * The time window rule of a ride's pick-up or drop-off; only its id is kept.
 */
public class TimeWindowRuleRealm extends RealmObject {

    /**
     * Primitive, so an unset rule id reads 0, never null.
     */
    public int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
