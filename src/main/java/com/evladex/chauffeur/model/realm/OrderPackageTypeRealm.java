/*
 * Realm model pairing two ints, id and number, with accessors that delegate to the realmGet$ and
 * realmSet$ pair so that a managed proxy can redirect them to the database.
 */
package com.evladex.chauffeur.model.realm;

import io.realm.RealmObject;
import io.realm.com_evladex_chauffeur_model_realm_OrderPackageTypeRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class OrderPackageTypeRealm extends RealmObject
        implements com_evladex_chauffeur_model_realm_OrderPackageTypeRealmRealmProxyInterface {

    /**
     * Primitive ints, so an unset value reads as 0 rather than null.
     */
    public int id;
    public int number;

    public OrderPackageTypeRealm() {
        // Context hook for a Realm proxy subclass; it is skipped for plain new instances.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public int getNumber() {
        return realmGet$number();
    }

    public void setNumber(int number) {
        realmSet$number(number);
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$number() {
        return number;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$number(int number) {
        this.number = number;
    }
}
