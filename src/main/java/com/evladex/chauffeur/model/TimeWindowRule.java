/*
 * Identifies a rule by id and can write itself as JSON.
 */
package com.evladex.chauffeur.model;

import com.google.gson.Gson;

public class TimeWindowRule {

    public int id;


    public String serialize(){
        return new Gson().toJson(this);
    }
}
