package io.realm;

/**
 * Accessor contract for stored driver statistics over a period; the boxed values may be null.
 */
public interface com_evladex_driver_data_models_StatisticsRealmProxyInterface {
    /**
     * Boxed, so each rate or count may be null; revenue is text, and start and end are date
     * strings this type never parses.
     */
    public Double realmGet$acceptance_rate();
    public void realmSet$acceptance_rate(Double value);
    public Double realmGet$average_note();
    public void realmSet$average_note(Double value);
    public Integer realmGet$connection_time();
    public void realmSet$connection_time(Integer value);
    public String realmGet$end();
    public void realmSet$end(String value);
    public String realmGet$revenue();
    public void realmSet$revenue(String value);
    public String realmGet$start();
    public void realmSet$start(String value);
}
