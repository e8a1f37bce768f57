package io.realm;

import com.evladex.driver.data.models.Statistics;

/**
 * Accessor contract for the two linked statistics of a response: the range and the total.
 */
public interface com_evladex_driver_data_models_StatisticsResponseRealmProxyInterface {
    /**
     * Both links point to the same Statistics type, and either may be null.
     */
    public Statistics realmGet$range();
    public void realmSet$range(Statistics value);
    public Statistics realmGet$total();
    public void realmSet$total(Statistics value);
}
