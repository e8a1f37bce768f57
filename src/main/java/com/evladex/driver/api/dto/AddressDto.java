package com.evladex.driver.api.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Gson view of an address. The coordinates are boxed: an address without them stays null there
 * and is dropped by the address mapper.
 */
public class AddressDto {
    @SerializedName("name")
    private String name;

    @SerializedName("complement")
    private String complement;

    @SerializedName("zip_code")
    private String zipCode;

    /**
     * The coordinates are boxed so that a missing one stays null rather than reading as 0.0, which
     * is a real position.
     */
    @SerializedName("lat")
    private Double latitude;

    /**
     * The key is "long", which cannot be a field name because long is a Java keyword.
     */
    @SerializedName("long")
    private Double longitude;

    public AddressDto() {
    }

    public AddressDto(String name, String complement, String zipCode, Double latitude, Double longitude) {
        this.name = name;
        this.complement = complement;
        this.zipCode = zipCode;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public String getComplement() {
        return complement;
    }

    public String getZipCode() {
        return zipCode;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
