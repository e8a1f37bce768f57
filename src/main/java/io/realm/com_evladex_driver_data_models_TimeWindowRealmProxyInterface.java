package io.realm;

/**
 * Accessor contract for a stored time window; start and end are raw date strings.
 */
public interface com_evladex_driver_data_models_TimeWindowRealmProxyInterface {
    /**
     * Both are unparsed text, so comparing them compares strings, not dates.
     */
    public String realmGet$end();
    public void realmSet$end(String value);
    public String realmGet$start();
    public void realmSet$start(String value);
}
