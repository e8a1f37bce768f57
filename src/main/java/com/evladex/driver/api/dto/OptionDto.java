package com.evladex.driver.api.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Gson view of a booked option; the price is the text the server formats.
 */
public class OptionDto {
    @SerializedName("id")
    private long id;

    @SerializedName("name")
    private String name;

    /**
     * The price is shown as it comes, and no number is parsed, so no arithmetic can be done on it.
     */
    @SerializedName("price")
    private String price;

    public OptionDto(long id, String name, String price) {
        this.id = id;
        this.name = name;
        this.price = price;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
