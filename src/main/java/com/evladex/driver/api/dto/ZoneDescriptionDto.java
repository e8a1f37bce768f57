/*
 * Describes a zone by an int radius, a center point and a geojson string. It has setters and an
 * all-field constructor.
 */
package com.evladex.driver.api.dto;

import com.google.gson.annotations.SerializedName;

public class ZoneDescriptionDto {

    /**
     * A primitive int, so an absent radius reads as 0, while center and geoJson stay null.
     */
    @SerializedName("radius")
    private int radius;

    @SerializedName("center")
    private CenterPointDto center;

    /**
     * Kept as a raw string under geojson, not parsed into objects here.
     */
    @SerializedName("geojson")
    private String geoJson;

    public void setCenter(CenterPointDto center) {
        this.center = center;
    }

    public void setGeoJson(String geoJson) {
        this.geoJson = geoJson;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public ZoneDescriptionDto() {

    }

    public ZoneDescriptionDto(int radius, CenterPointDto center, String geoJson) {
        this.radius = radius;
        this.center = center;
        this.geoJson = geoJson;
    }

    public int getRadius() {
        return radius;
    }

    public CenterPointDto getCenter() {
        return center;
    }

    public String getGeoJson() {
        return geoJson;
    }
}
