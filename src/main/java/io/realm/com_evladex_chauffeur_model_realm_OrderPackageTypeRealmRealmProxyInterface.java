package io.realm;

/**
 * Accessor contract for one package line of an order: the package type id and a count.
 */
public interface com_evladex_chauffeur_model_realm_OrderPackageTypeRealmRealmProxyInterface {
    /**
     * id refers to a package type and number is its count; both are ints and read 0 when unset.
     */
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$number();
    public void realmSet$number(int value);
}
