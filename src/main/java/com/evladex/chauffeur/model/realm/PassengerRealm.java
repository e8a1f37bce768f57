/*
 * Realm model for a passenger. It holds an int id, and name, email, phone, send_invoice,
 * show_price, locale and type, all kept as Strings, plus a defaultPassenger boolean. It only
 * stores values and has no logic of its own. Each public getter and setter delegates to its
 * realmGet$ or realmSet$ counterpart. The same calls therefore work on an unmanaged object, where
 * they touch the public fields, and on a managed proxy, where they go to the stored row.
 */
package com.evladex.chauffeur.model.realm;

import io.realm.RealmObject;
import io.realm.com_evladex_chauffeur_model_realm_PassengerRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class PassengerRealm extends RealmObject
        implements com_evladex_chauffeur_model_realm_PassengerRealmRealmProxyInterface {


    public int id;

    public String first_name;

    public String last_name;

    public String email;

    public String phone_number;

    /**
     * send_invoice and show_price are Strings rather than booleans, so whatever text they hold is
     * stored and returned exactly as set, null included.
     */
    public String send_invoice;

    public String show_price;

    public String locale;

    public String type;

    /**
     * Primitive boolean, so a new object starts as false; isDefaultPassenger is its getter.
     */
    public boolean defaultPassenger;

    public PassengerRealm() {
        // When the instance is a Realm proxy subclass, its object context is injected here before
        // any accessor is used; objects made with new skip this.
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

    public String getFirst_name() {
        return realmGet$first_name();
    }

    public void setFirst_name(String first_name) {
        realmSet$first_name(first_name);
    }

    public String getLast_name() {
        return realmGet$last_name();
    }

    public void setLast_name(String last_name) {
        realmSet$last_name(last_name);
    }

    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public String getPhone_number() {
        return realmGet$phone_number();
    }

    public void setPhone_number(String phone_number) {
        realmSet$phone_number(phone_number);
    }

    public String getSend_invoice() {
        return realmGet$send_invoice();
    }

    public void setSend_invoice(String send_invoice) {
        realmSet$send_invoice(send_invoice);
    }

    public String getShow_price() {
        return realmGet$show_price();
    }

    public void setShow_price(String show_price) {
        realmSet$show_price(show_price);
    }

    public String getLocale() {
        return realmGet$locale();
    }

    public void setLocale(String locale) {
        realmSet$locale(locale);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public boolean isDefaultPassenger() {
        return realmGet$defaultPassenger();
    }

    public void setDefaultPassenger(boolean defaultPassenger) {
        realmSet$defaultPassenger(defaultPassenger);
    }

    /**
     * Each realmGet$ here returns its field and each realmSet$ assigns it with no checks. On a
     * managed object a proxy subclass overrides these methods, and the public fields then do not
     * hold the stored values.
     */
    @Override
    public boolean realmGet$defaultPassenger() {
        return defaultPassenger;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public String realmGet$first_name() {
        return first_name;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$last_name() {
        return last_name;
    }

    @Override
    public String realmGet$locale() {
        return locale;
    }

    @Override
    public String realmGet$phone_number() {
        return phone_number;
    }

    @Override
    public String realmGet$send_invoice() {
        return send_invoice;
    }

    @Override
    public String realmGet$show_price() {
        return show_price;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$defaultPassenger(boolean defaultPassenger) {
        this.defaultPassenger = defaultPassenger;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$first_name(String first_name) {
        this.first_name = first_name;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$last_name(String last_name) {
        this.last_name = last_name;
    }

    @Override
    public void realmSet$locale(String locale) {
        this.locale = locale;
    }

    @Override
    public void realmSet$phone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    @Override
    public void realmSet$send_invoice(String send_invoice) {
        this.send_invoice = send_invoice;
    }

    @Override
    public void realmSet$show_price(String show_price) {
        this.show_price = show_price;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

}
