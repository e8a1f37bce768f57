/*
 * Response wrapper holding the single place returned by a location lookup.
 */
package com.evladex.driver.api.dto;

public class AutocompleteLocationResponseDto {

    private AutocompletePredictionYuso place;

    public AutocompletePredictionYuso getPlace() {
        return place;
    }

    public void setPlace(AutocompletePredictionYuso place) {
        this.place = place;
    }
}
