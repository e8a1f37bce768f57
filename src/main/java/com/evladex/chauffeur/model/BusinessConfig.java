/*
 * Groups integer wait-time constants in minutes; each flight value is fifteen above its regular
 * counterpart, 20 against 5 and 22 against 7.
 */
package com.evladex.chauffeur.model;

public class BusinessConfig {

    /**
     * This is the only constant that is not final, so it can be reassigned at runtime.
     */
    public static int DEBUT_APPROCHE = 35;

    public static final int FREE_WAIT_MINUTES = 5;

    public static final int FREE_FLIGHT_WAIT_MINUTES = 20;

    public static final int MINIMUM_TOTAL_WAIT_MINUTES_TO_TAXE = 7;

    public static final int MINIMUM_FLIGHT_TOTAL_WAIT_MINUTES_TO_TAXE = 22;
}
