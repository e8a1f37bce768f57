/*
 * Rules for one vehicle type parsed from JSON: capacity limits, delay and scheduling minutes, free
 * ride flags and the package types it offers.
 */
package com.evladex.chauffeur.model;

import java.util.ArrayList;

public class VehicleType {

    public int max_luggages;
    public String logo;
    public String designation;
    public int id;
    public int delay_free_in_min;
    public int delay_free_airport_in_min;
    public double delay_fee_per_min_human;
    public boolean free_ride_perso_allowed;
    public boolean free_ride_pro_allowed;
    public int schedule_min_offset_in_min;
    public boolean free_ride_allowed;
    public ArrayList<PackageType> package_types;
    public int max_stops;
    public int max_places;


}
