package com.evladex.driver.api.dto;

import java.util.List;

/**
 * A GeoJSON polygon: its type and its rings of [longitude, latitude] positions. ShapeDtoConverter
 * reads it.
 */
public class ShapeDto {
    /**
     * With no SerializedName, the JSON keys are the field names, so renaming either field breaks
     * reading.
     */
    private String type;
    /**
     * The list has three levels: the rings, the positions in a ring, and the two numbers of a
     * position.
     */
    private List<List<List<Double>>> coordinates;

    public ShapeDto() {
    }

    public ShapeDto(String type, List<List<List<Double>>> coordinates) {
        this.type = type;
        this.coordinates = coordinates;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<List<List<Double>>> getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(List<List<List<Double>>> coordinates) {
        this.coordinates = coordinates;
    }
}
