package io.realm;

/**
 * Accessor contract for the boxed Integer wrapper that lets a Realm list hold numbers.
 */
public interface com_evladex_chauffeur_model_realm_IntegerRealmRealmProxyInterface {
    /**
     * Boxed Integer, so the wrapped number may be null.
     */
    public Integer realmGet$value();
    public void realmSet$value(Integer value);
}
