/*
 * Holds one of a driver's cars, as listed in Driver.cars and Driver.selected_car.
 */
package com.evladex.chauffeur.model;

public class Car {

    public int id;
    public String description;

}
