/*
 * Deserializes one Ride with a fresh default Gson and fills its date-time fields through
 * parseDatetime. It then copies the pick-up and drop-off order from the locally stored ride with
 * the same id, so the server copy does not overwrite the local order.
 */
package com.evladex.chauffeur.model.deserializer;

import com.evladex.chauffeur.model.Ride;
import com.evladex.chauffeur.model.realm.RideRepository;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class GetRideCustomDeserializer implements JsonDeserializer<Ride> {

    @Override
    public Ride deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // A new Gson with no adapters registered is used, so this deserializer is not called
        // recursively.
        Ride ride = new Gson().fromJson(json, Ride.class);

        ride.parseDatetime();

        // Keep the pick up and drop off order of the locally stored copy of this ride
        if (ride != null) {

            // If no local ride has this id, the order values from the JSON are kept.
            Ride localCopy = new RideRepository().getRide(ride.id);

            if (localCopy != null) {

                ride.pick_up_order = localCopy.pick_up_order;
                ride.drop_off_order = localCopy.drop_off_order;
            }
        }


        return ride;
    }
}
