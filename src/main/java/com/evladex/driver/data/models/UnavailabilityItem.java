/*
 * An agenda entry with no fields of its own that reports TYPE_UNAVAILABILITY from getType.
 */
package com.evladex.driver.data.models;

public class UnavailabilityItem extends AgendaJobItem {


    @Override
    public void setIsLast(boolean isLast) {

    }

    @Override
    public int getType() {
        return TYPE_UNAVAILABILITY;
    }
}
