/*
 * Pairs a package type id with a number; Ride keeps a list of these in package_types.
 */
package com.evladex.chauffeur.model;

public class OrderPackageType {

    public int id;
    public int number;

}
