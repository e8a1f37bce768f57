/*
 * Declares getter and setter pairs for the stored fields of one package type, mixing ints, a
 * boolean deleted flag and text.
 */
package io.realm;

/**
 * Accessor contract for a stored package type; the percentage increment and the dates are
 * kept as text.
 */
public interface com_evladex_chauffeur_model_realm_PackageTypesRealmRealmProxyInterface {
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    /**
     * deleted is a stored flag, so a deleted package type can still be read back and must be
     * filtered by callers.
     */
    public boolean realmGet$deleted();
    public void realmSet$deleted(boolean value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * The increment comes in two forms: an int absolute value and a text percentage. The
     * percentage must be parsed before it can be used in arithmetic.
     */
    public int realmGet$pricing_increment_abs();
    public void realmSet$pricing_increment_abs(int value);
    public String realmGet$pricing_increment_percentage();
    public void realmSet$pricing_increment_percentage(String value);
    public int realmGet$saas_office_id();
    public void realmSet$saas_office_id(int value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
    public String realmGet$volume();
    public void realmSet$volume(String value);
}
