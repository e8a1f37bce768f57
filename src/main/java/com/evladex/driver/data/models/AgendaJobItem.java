/*
 * Defines the integer type codes returned by getType. Every agenda list entry extends this class
 * and must report its type and accept a last-item flag.
 */
package com.evladex.driver.data.models;

public abstract class AgendaJobItem {
    public static final int TYPE_AGENDA_START = 0;
    public static final int TYPE_AGENDA_END = 1;
    public static final int TYPE_JOB = 2;
    public static final int TYPE_UNAVAILABILITY = 3;
    public static final int TYPE_EMPTY_JOB= 4;
    public static final int TYPE_DRIVER_BREAK= 5;

    public abstract int getType();

    public abstract void setIsLast(boolean isLast);
}
