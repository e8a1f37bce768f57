/*
 * Holds a nullable coordinate pair; Gson reads longitude from the JSON key lng.
 */
package com.evladex.chauffeur.model;

import com.google.gson.annotations.SerializedName;

public class DriverLocationPoint {
    public Double lat;
    @SerializedName("lng")
    public Double lon;
}
