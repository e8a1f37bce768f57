/*
 * Describes a flight's departure and arrival: airports, cities, local times with time zone region
 * names, arrival terminal, arrival UTC time and arrival coordinates.
 */
package com.evladex.chauffeur.model;

public class Flight {

    public int flight_id;

    public String flight_number;

    public String flight_code;

    public String depart_airport;

    public String depart_time;

    public String depart_time_zone_region_name;

    public String depart_city;

    public String arrival_airport;

    public String arrival_time;

    public String arrival_time_utc;

    public String arrival_time_zone_region_name;

    public String arrival_city;

    public String arrival_terminal;

    public String arrival_fs_code;

    public Double arrival_lat;

    public Double arrival_long;
}
