/*
 * Describes a ride option by id, name and icon URL; Ride keeps a list of them in options.
 */
package com.evladex.chauffeur.model;

public class RideOptions {

    public int id;

    public String name;

    public String icon_url;

}
