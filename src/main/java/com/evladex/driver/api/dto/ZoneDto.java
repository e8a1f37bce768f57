/*
 * Describes one zone by its id, name, driver count, type, rank, a checked-in flag and a
 * description. The description is held as an unparsed Gson JsonObject, so its shape is left to the
 * code that reads it.
 */
package com.evladex.driver.api.dto;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class ZoneDto {
    @SerializedName("id")
    private long id;

    @SerializedName("name")
    private String name;

    /**
     * Bound to the key drivers_count.
     */
    @SerializedName("drivers_count")
    private int driverCount;

    /**
     * With Gson's enum handling, a type other than circle or geojson deserializes as null.
     */
    @SerializedName("type")
    private ZoneType type;

    @SerializedName("rank")
    private int rank;

    /**
     * A primitive boolean, so a missing key reads as false.
     */
    @SerializedName("checked_in")
    private boolean checkedIn;

    /**
     * Any JSON object is accepted here as a tree; a non-object value under description fails
     * deserialization.
     */
    @SerializedName("description")
    private JsonObject description;

    public void setCheckedIn(boolean checkedIn) {
        this.checkedIn = checkedIn;
    }

    public void setDescription(JsonObject description) {
        this.description = description;
    }

    public void setDriverCount(int driverCount) {
        this.driverCount = driverCount;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setType(ZoneType type) {
        this.type = type;
    }

    /**
     * Takes every field in declaration order.
     */
    public ZoneDto(long id, String name, int driverCount, ZoneType type, int rank, boolean checkedIn, JsonObject description) {
        this.id = id;
        this.name = name;
        this.driverCount = driverCount;
        this.type = type;
        this.rank = rank;
        this.checkedIn = checkedIn;
        this.description = description;
    }

    public ZoneDto() {

    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getDriverCount() {
        return driverCount;
    }

    public ZoneType getType() {
        return type;
    }

    public int getRank() {
        return rank;
    }

    public boolean isCheckedIn() {
        return checkedIn;
    }

    public JsonObject getDescription() {
        return description;
    }

}
