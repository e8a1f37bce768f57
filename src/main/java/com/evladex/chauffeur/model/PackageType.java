/*
 * Describes a package type for an office: its name, volume, absolute and percentage pricing
 * increments, timestamps and a deleted flag.
 */
package com.evladex.chauffeur.model;

public class PackageType {

    public int id;
    public int saas_office_id;
    public String name;
    public String volume;
    public int pricing_increment_abs;
    public String pricing_increment_percentage;
    public String created_at;
    public String updated_at;
    public boolean deleted;
}
