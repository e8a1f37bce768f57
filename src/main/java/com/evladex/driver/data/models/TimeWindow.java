/*
 * Stores a window as start and end strings in a Realm object. Its accessors go through
 * realmGet$/realmSet$, so a managed RealmObjectProxy can answer from the database.
 */
package com.evladex.driver.data.models;

import io.realm.RealmObject;
import io.realm.com_evladex_driver_data_models_TimeWindowRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class TimeWindow extends RealmObject implements com_evladex_driver_data_models_TimeWindowRealmProxyInterface {

    //region Fields
    public String start;
    /**
     * The fields are public, yet only the getters and setters pass through the Realm accessors; a
     * direct field read on a managed object bypasses them. Neither value is parsed or compared in
     * this class.
     */
    public String end;
    //endregion

    // region Properties
    public String getStart() {
        return realmGet$start();
    }

    public void setStart(String start) {
        realmSet$start(start);
    }

    public String getEnd() {
        return realmGet$end();
    }

    public void setEnd(String end) {
        realmSet$end(end);
    }
    //endregion

    //region Constructors
    public TimeWindow() {
        // Injects the Realm context only for a RealmObjectProxy instance.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public TimeWindow(String start, String end) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Writes both strings after context injection, taking them as given.
        realmSet$start(start);
        realmSet$end(end);
    }
    //endregion

    //region Realm accessors
    @Override
    public String realmGet$end() {
        return end;
    }

    @Override
    public String realmGet$start() {
        return start;
    }

    @Override
    public void realmSet$end(String end) {
        this.end = end;
    }

    @Override
    public void realmSet$start(String start) {
        this.start = start;
    }
    //endregion
}
