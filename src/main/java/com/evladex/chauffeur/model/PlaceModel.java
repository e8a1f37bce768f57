package com.evladex.chauffeur.model;

import com.google.gson.Gson;

/**
 * A place picked in the address search, handed over as JSON.
 */
public class PlaceModel {

    public String address;

    public double latitude;

    public double longitude;

    public static PlaceModel create(String json) {
        // Null for null or empty input; malformed JSON throws JsonSyntaxException.
        return new Gson().fromJson(json, PlaceModel.class);
    }
}
