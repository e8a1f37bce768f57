/*
 * Holds a note's integer value and comment, its request and channel ids, and its timestamps.
 */
package com.evladex.chauffeur.model;

public class DriverNote {

    public int id;

    public int request_id;

    public int channel_id;

    public String comment;

    public String created_at;

    public String updated_at;

    public int note;
}
