package com.evladex.driver.api.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Gson view of the vehicle type a request needs; maxStops bounds the stops a driver may add.
 */
public class VehicleTypeDto {
    @SerializedName("id")
    private long id;

    @SerializedName("designation")
    private String designation;

    /**
     * A missing key reads 0, which leaves no stops to add.
     */
    @SerializedName("max_stops")
    private int maxStops;

    public VehicleTypeDto(long id, String designation, int maxStops) {
        this.id = id;
        this.designation = designation;
        this.maxStops = maxStops;
    }

    public long getId() {
        return id;
    }

    public String getDesignation() {
        return designation;
    }

    public int getMaxStops() {
        return maxStops;
    }
}
