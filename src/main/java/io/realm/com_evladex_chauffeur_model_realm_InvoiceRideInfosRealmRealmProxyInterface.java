package io.realm;

/**
 * Accessor contract for a ride's stored invoice: its id, payment link and state.
 */
public interface com_evladex_chauffeur_model_realm_InvoiceRideInfosRealmRealmProxyInterface {
    /**
     * Primitive int id reads 0 when unset; state is free text, not an enum.
     */
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$payment_link();
    public void realmSet$payment_link(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
}
