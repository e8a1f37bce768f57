/*
 * Response wrapper holding the list of predictions; the list is null when its key is missing from
 * the JSON.
 */
package com.evladex.driver.api.dto;

import java.util.ArrayList;

public class AutocompleteResponseDto {

    private ArrayList<AutocompletePredictionYuso> predictions;

    public ArrayList<AutocompletePredictionYuso> getPredictions() {
        return predictions;
    }

    public void setPredictions(ArrayList<AutocompletePredictionYuso> predictions) {
        this.predictions = predictions;
    }
}
