/*
 * Persists one block of driver statistics in Realm: period start and end as strings, acceptance
 * rate, connection time, average note and revenue. StatisticsResponse holds two of these blocks,
 * total and range. Getters and setters pass through the realmGet$/realmSet$ methods, so a managed
 * RealmObjectProxy can answer from the database while an unmanaged instance uses its fields.
 */
package com.evladex.driver.data.models;

import io.realm.RealmObject;
import io.realm.com_evladex_driver_data_models_StatisticsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Statistics extends RealmObject implements com_evladex_driver_data_models_StatisticsRealmProxyInterface {

    //region Fields
    private String start;
    /**
     * The fields carry no SerializedName, so under default Gson naming their snake_case names
     * double as JSON keys, and by default as Realm column names; renaming one changes both. start
     * and end are plain Strings, kept as received and never parsed here.
     */
    private String end;
    /**
     * Boxed types let each value be null when absent, so callers must check before unboxing; a
     * null acceptance_rate assigned to a double throws NullPointerException.
     */
    private Double acceptance_rate;
    private Integer connection_time;
    private Double average_note;
    /**
     * revenue is a String, so no arithmetic on it happens in this class.
     */
    private String revenue;
    //endregion

    //region Properties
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

    public Double getAcceptance_rate() {
        return realmGet$acceptance_rate();
    }

    public void setAcceptance_rate(Double acceptance_rate) {
        realmSet$acceptance_rate(acceptance_rate);
    }

    public Integer getConnection_time() {
        return realmGet$connection_time();
    }

    public void setConnection_time(Integer connection_time) {
        realmSet$connection_time(connection_time);
    }

    public Double getAverage_note() {
        return realmGet$average_note();
    }

    public void setAverage_note(Double average_note) {
        realmSet$average_note(average_note);
    }

    public String getRevenue() {
        return realmGet$revenue();
    }

    public void setRevenue(String revenue) {
        realmSet$revenue(revenue);
    }
    //endregion

    //region Constructors
    public Statistics() {
        // Injects the Realm context only for a RealmObjectProxy instance.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Statistics(String start, String end, Double acceptance_rate, Integer connection_time, Double average_note, String revenue) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Runs after context injection and writes all six values through realmSet$, taking each as
        // given, nulls included.
        realmSet$start(start);
        realmSet$end(end);
        realmSet$acceptance_rate(acceptance_rate);
        realmSet$connection_time(connection_time);
        realmSet$average_note(average_note);
        realmSet$revenue(revenue);
    }
    //endregion

    //region Realm accessors
    @Override
    public Double realmGet$acceptance_rate() {
        return acceptance_rate;
    }

    @Override
    public Double realmGet$average_note() {
        return average_note;
    }

    @Override
    public Integer realmGet$connection_time() {
        return connection_time;
    }

    @Override
    public String realmGet$end() {
        return end;
    }

    @Override
    public String realmGet$revenue() {
        return revenue;
    }

    @Override
    public String realmGet$start() {
        return start;
    }

    @Override
    public void realmSet$acceptance_rate(Double acceptance_rate) {
        this.acceptance_rate = acceptance_rate;
    }

    @Override
    public void realmSet$average_note(Double average_note) {
        this.average_note = average_note;
    }

    @Override
    public void realmSet$connection_time(Integer connection_time) {
        this.connection_time = connection_time;
    }

    @Override
    public void realmSet$end(String end) {
        this.end = end;
    }

    @Override
    public void realmSet$revenue(String revenue) {
        this.revenue = revenue;
    }

    @Override
    public void realmSet$start(String start) {
        this.start = start;
    }
    //endregion
}
