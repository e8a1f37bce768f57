/*
 * Pairs a quotation id with its price_human text.
 */
package com.evladex.chauffeur.model;

public class Quotation {

    public int id;
    public String price_human;

}
