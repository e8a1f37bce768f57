/*
 * Holds a point's coordinates together with airport, terminal, city and UTC datetime strings.
 */
package com.evladex.chauffeur.model;

public class Location {

    public double latitude;

    public double longitude;

    public String airport;

    public String terminal;

    public String city;

    public String datetime_utc;
}
