/*
 * Holds a list of coordinate numbers; the no-argument constructor lets Gson create instances, and
 * the other builds one directly.
 */
package com.evladex.driver.api.dto;

import java.util.List;

public class CoordinateDto {

    private List<Double> coordinates;

    public void setCoordinates(List<Double> coordinates) {
        this.coordinates = coordinates;
    }

    public CoordinateDto(List<Double> coordinates) {
        this.coordinates = coordinates;
    }

    public CoordinateDto() {
    }

    public List<Double> getCoordinates() {
        return coordinates;
    }
}
