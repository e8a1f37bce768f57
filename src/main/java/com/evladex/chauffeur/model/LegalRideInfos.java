/*
 * Holds the driver's name, address, company, license and siren strings for a ride.
 */
package com.evladex.chauffeur.model;

public class LegalRideInfos {

    public String driver_address;
    public String driver_company;
    public String driver_license;
    public String driver_name;
    public String driver_siren;

}
