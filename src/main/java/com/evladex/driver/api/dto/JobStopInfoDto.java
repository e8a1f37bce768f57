/*
 * Stays mutable in both directions: Gson fills it when reading and serializes every field when
 * writing, so the setters change what gets sent. The coordinates are primitive doubles.
 */
package com.evladex.driver.api.dto;

import com.google.gson.annotations.SerializedName;

/**
 * One intermediate stop of a ride, as read in a ride and sent in an address update.
 */
public class JobStopInfoDto {
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    /**
     * This is a primitive, so a stop without coordinates reads as 0.0 rather than null, and 0.0 is
     * a real position.
     */
    @SerializedName("lat")
    private double lat;

    /**
     * The word long is a Java keyword, so the field cannot take the key's name and the annotation
     * maps it to lon.
     */
    @SerializedName("long")
    private double lon;

    @SerializedName("option")
    private int option;

    public JobStopInfoDto() {
    }

    public JobStopInfoDto(int id, String name, double lat, double lon, int option) {
        this.id = id;
        this.name = name;
        this.lat = lat;
        this.lon = lon;
        this.option = option;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public int getOption() {
        return option;
    }

    public void setOption(int option) {
        this.option = option;
    }
}
