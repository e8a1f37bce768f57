package com.evladex.chauffeur.model.realm;

import io.realm.RealmObject;
import io.realm.com_evladex_chauffeur_model_realm_StringRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Wraps a String so it can be stored in a Realm list, as an available action's messages are.
 */
public class StringRealm extends RealmObject
        implements com_evladex_chauffeur_model_realm_StringRealmRealmProxyInterface {

    public String value;

    /**
     * Injects the Realm context into a managed proxy. getValue then reads the column through
     * realmGet$value rather than the field.
     */
    public StringRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getValue() {
        return realmGet$value();
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }
}
