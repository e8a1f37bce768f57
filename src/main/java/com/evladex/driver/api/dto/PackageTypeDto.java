package com.evladex.driver.api.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Gson view of the packages of one type in a request: how many, their volume and type name.
 */
public class PackageTypeDto {
    @SerializedName("id")
    private long id;

    /**
     * This is how many packages of this type there are, and it reads 0 when the key is missing.
     */
    @SerializedName("number")
    private int number;

    /**
     * The volume is text, so its units and format are the server's.
     */
    @SerializedName("volume")
    private String volume;

    @SerializedName("name")
    private String name;

    public PackageTypeDto(long id, int number, String volume, String name) {
        this.id = id;
        this.number = number;
        this.volume = volume;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public int getNumber() {
        return number;
    }

    public String getVolume() {
        return volume;
    }

    public String getName() {
        return name;
    }
}
