/*
 * Realm model for an invoice record holding an int id, a state string and a payment link string.
 * Each public getter and setter delegates to its realmGet$ or realmSet$ method. On an unmanaged
 * instance those read and write the public fields; a managed Realm proxy overrides them to work
 * against the stored row.
 */
package com.evladex.chauffeur.model.realm;

import io.realm.RealmObject;
import io.realm.com_evladex_chauffeur_model_realm_InvoiceRideInfosRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class InvoiceRideInfosRealm extends RealmObject
        implements com_evladex_chauffeur_model_realm_InvoiceRideInfosRealmRealmProxyInterface {

    public int id;

    public String state;

    public String payment_link;

    public InvoiceRideInfosRealm() {
        // Only a Realm proxy subclass is a RealmObjectProxy; for an object made with new this
        // check is false and the constructor does nothing.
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

    public String getState() {
        return realmGet$state();
    }

    public void setState(String state) {
        realmSet$state(state);
    }

    public String getPayment_link() {
        return realmGet$payment_link();
    }

    public void setPayment_link(String payment_link) {
        realmSet$payment_link(payment_link);
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$payment_link() {
        return payment_link;
    }

    @Override
    public String realmGet$state() {
        return state;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$payment_link(String payment_link) {
        this.payment_link = payment_link;
    }

    @Override
    public void realmSet$state(String state) {
        this.state = state;
    }
}
