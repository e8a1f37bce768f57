/*
 * Holds a latitude and longitude bounding box; each edge is a nullable Double.
 */
package com.evladex.chauffeur.model;

public class Bounds {
    public Double minLat;
    public Double minLong;
    public Double maxLat;
    public Double maxLong;
}
