/*
 * Realm model holding a single nullable Integer. getValue and setValue go through realmGet$ and
 * realmSet$, which a managed proxy overrides to reach the database, while on an unmanaged instance
 * they just use the field.
 */
package com.evladex.chauffeur.model.realm;

import io.realm.RealmObject;
import io.realm.com_evladex_chauffeur_model_realm_IntegerRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class IntegerRealm extends RealmObject
        implements com_evladex_chauffeur_model_realm_IntegerRealmRealmProxyInterface {
    /**
     * Boxed, so null can be stored as a value.
     */
    public Integer value;

    public IntegerRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Integer getValue() { return realmGet$value(); }

    public void setValue(Integer value) {
        realmSet$value(value);
    }

    @Override
    public Integer realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$value(Integer value) {
        this.value = value;
    }
}
