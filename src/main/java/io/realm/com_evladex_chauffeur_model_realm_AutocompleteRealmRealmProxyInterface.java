/*
 * Declares getter and setter pairs for autocomplete settings: language, url and jwt strings, a
 * nullable Double radius, and two string lists holding wrong types and providers.
 */
package io.realm;

public interface com_evladex_chauffeur_model_realm_AutocompleteRealmRealmProxyInterface {
    public String realmGet$language();
    public void realmSet$language(String value);
    public Double realmGet$radius();
    public void realmSet$radius(Double value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public RealmList<String> realmGet$wrongTypes();
    public void realmSet$wrongTypes(RealmList<String> value);
    public RealmList<String> realmGet$providers();
    public void realmSet$providers(RealmList<String> value);
    public String realmGet$jwt();
    public void realmSet$jwt(String value);
}
