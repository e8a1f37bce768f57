package io.realm;

/**
 * Accessor contract for the String wrapper that lets a Realm list hold text.
 */
public interface com_evladex_chauffeur_model_realm_StringRealmRealmProxyInterface {
    /**
     * The wrapped String may be null.
     */
    public String realmGet$value();
    public void realmSet$value(String value);
}
