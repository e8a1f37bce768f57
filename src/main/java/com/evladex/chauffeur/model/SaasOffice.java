/*
 * Office settings parsed from JSON; the Double fields stay null when their key is missing.
 */
package com.evladex.chauffeur.model;

public class SaasOffice {

    public Double office_center_long;
    public Double office_center_lat;
    public Double office_radius;
    public Bounds bounds;
    public String name;
    public boolean hpp_enabled;
    public int id;

}
