/*
 * Deserializes a JSON array into an ArrayList of Ride with a plain Gson and calls parseDatetime on
 * each ride. Unlike the single-ride deserializer, it keeps the order fields exactly as the JSON
 * gives them.
 */
package com.evladex.chauffeur.model.deserializer;

import com.evladex.chauffeur.model.Ride;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

public class GetRidesCustomDeserializer implements JsonDeserializer<ArrayList<Ride>> {

    @Override
    public ArrayList<Ride> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        Collection<Ride> collection = new Gson().fromJson(json, new TypeToken<Collection<Ride>>(){}.getType());

        // Copied because the declared return type is ArrayList while Gson is asked for a
        // Collection.
        ArrayList<Ride> rides = new ArrayList<>(collection);

        for (Ride ride : rides){
            ride.parseDatetime();
        }

        return rides;
    }
}
