/*
 * Pairs two Statistics records, total and range, as one Realm object; a managed proxy serves them
 * through the realmGet$/realmSet$ methods that the public accessors call.
 */
package com.evladex.driver.data.models;

import io.realm.RealmObject;
import io.realm.com_evladex_driver_data_models_StatisticsResponseRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class StatisticsResponse extends RealmObject
        implements com_evladex_driver_data_models_StatisticsResponseRealmProxyInterface {

    //region Fields
    Statistics total;
    /**
     * The fields are package-private, but outside code should use the getters, since reading a
     * field directly skips a managed proxy.
     */
    Statistics range;
    //endregion

    //region Properties
    public Statistics getTotal() {
        return realmGet$total();
    }

    public void setTotal(Statistics total) {
        realmSet$total(total);
    }

    public Statistics getRange() {
        return realmGet$range();
    }

    public void setRange(Statistics range) {
        realmSet$range(range);
    }
    //endregion

    //region Constructors
    public StatisticsResponse() {
        // Injects the Realm context only for a RealmObjectProxy instance.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public StatisticsResponse(Statistics total, Statistics range) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Runs after injection; either argument is stored as given, including null.
        realmSet$total(total);
        realmSet$range(range);
    }
    //endregion

    //region Realm accessors
    @Override
    public Statistics realmGet$range() {
        return range;
    }

    @Override
    public Statistics realmGet$total() {
        return total;
    }

    @Override
    public void realmSet$range(Statistics range) {
        this.range = range;
    }

    @Override
    public void realmSet$total(Statistics total) {
        this.total = total;
    }
    //endregion
}
