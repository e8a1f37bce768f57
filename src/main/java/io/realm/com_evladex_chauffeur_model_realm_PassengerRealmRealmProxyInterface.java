/*
 * Declares getter and setter pairs for the stored fields of one passenger. Only id and
 * defaultPassenger are primitives; all the other fields are String.
 */
package io.realm;

/**
 * Accessor contract for a ride's stored passenger; send_invoice and show_price are text flags.
 */
public interface com_evladex_chauffeur_model_realm_PassengerRealmRealmProxyInterface {
    /**
     * defaultPassenger is a real boolean and cannot be null, unlike the text flags below.
     */
    public boolean realmGet$defaultPassenger();
    public void realmSet$defaultPassenger(boolean value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$first_name();
    public void realmSet$first_name(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$last_name();
    public void realmSet$last_name(String value);
    public String realmGet$locale();
    public void realmSet$locale(String value);
    public String realmGet$phone_number();
    public void realmSet$phone_number(String value);
    /**
     * The value comes back as raw text with no conversion, so callers must decide for themselves
     * which strings count as set.
     */
    public String realmGet$send_invoice();
    public void realmSet$send_invoice(String value);
    public String realmGet$show_price();
    public void realmSet$show_price(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
}
