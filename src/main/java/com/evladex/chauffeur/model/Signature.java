/*
 * Holds a signature URL read from JSON.
 */
package com.evladex.chauffeur.model;

public class Signature {

    public String signature_url;

}
