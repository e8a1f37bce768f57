/*
 * Vehicle data read from JSON; the two vehicle type lists come from primary_vehicle_types and
 * secondary_vehicle_types, and the other keys match field names.
 */
package com.evladex.chauffeur.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Vehicle {

    public String brand;
    public @SerializedName("primary_vehicle_types") ArrayList<VehicleType> primaryVehicleTypes;
    public @SerializedName("secondary_vehicle_types") ArrayList<VehicleType> secondaryVehicleTypes;
    public String model;
    public String description;
    public int id;
    public String license_plate;
    public String photo;
}
