/*
 * Holds a currency's name and display symbol as a Realm object; the no-argument constructor is the
 * one Realm uses to build instances, and the two-argument one fills both fields at once.
 */
package com.evladex.driver.data.models;

import io.realm.RealmObject;

/**
 * Realm-persisted currency: its name and the symbol shown next to amounts.
 */
public class Currency extends RealmObject {
    private String name;
    private String symbol;

    public Currency() {
    }

    public Currency(String name, String symbol) {
        this.name = name;
        this.symbol = symbol;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
