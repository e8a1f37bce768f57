/*
 * Realm record of a delivery customer's identity, contact details and preferences, with plain
 * getters and setters over public fields. No accessor validates or converts a value, so what is
 * set is exactly what Realm stores.
 */
package com.evladex.chauffeur.model.realm;

import io.realm.RealmObject;

public class DeliveryCustomerRealm extends RealmObject {

    /**
     * Reads as 0 until set.
     */
    public int id;
    public String last_name;
    public String first_name;
    public String email;
    public String phone_number;
    /**
     * Because the field is named isDefault, its accessors are isDefault() and setDefault() rather
     * than a get/set pair.
     */
    public boolean isDefault;
    public String locale;
    /**
     * send_invoice and show_price are held as Strings, not booleans, so callers must interpret the
     * stored text themselves.
     */
    public String send_invoice;
    public String show_price;
    public String type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    /**
     * The method and the field share the name isDefault; Java allows this since one is a method
     * and one a field.
     */
    public boolean isDefault() {
        return isDefault;
    }

    /**
     * The parameter is named aDefault because default is a reserved word, and no this. qualifier
     * is needed since it does not shadow the field.
     */
    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getSend_invoice() {
        return send_invoice;
    }

    public void setSend_invoice(String send_invoice) {
        this.send_invoice = send_invoice;
    }

    public String getShow_price() {
        return show_price;
    }

    public void setShow_price(String show_price) {
        this.show_price = show_price;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
