package com.evladex.driver.api.dto;

import com.google.gson.annotations.SerializedName;

/**
 * A position: a zone or office center, or where the driver starts a free ride.
 */
public class CenterPointDto {
    @SerializedName("lat")
    private Double latitude;

    @SerializedName("long")
    private Double longitude;

    /**
     * The app also builds this for the free-ride start, and Gson leaves a null coordinate out.
     */
    public CenterPointDto(Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
