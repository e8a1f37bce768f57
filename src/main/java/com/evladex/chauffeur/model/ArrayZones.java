/*
 * Wraps a list of zones and converts it to and from JSON with Gson.
 */
package com.evladex.chauffeur.model;

import com.evladex.driver.api.dto.ZoneDto;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collection;

public class ArrayZones {
    public ArrayList<ZoneDto> zones;

    /**
     * Serializes the whole wrapper, which gives an object holding a zones key.
     */
    public String serialize() {
        return new Gson().toJson(this);
    }

    /**
     * Expects the JSON to be a top-level array of zones, and copies Gson's collection into a new
     * ArrayList.
     */
    public static ArrayZones create(String json) {
        Gson gson = new Gson();
        // The anonymous TypeToken keeps the generic element type, so Gson builds ZoneDto objects
        // instead of plain maps.
        Collection<ZoneDto> zones = gson.fromJson(json, new TypeToken<Collection<ZoneDto>>(){}.getType());
        ArrayZones arrayZones = new ArrayZones();
        arrayZones.zones = new ArrayList<>(zones);
        return arrayZones;
    }
}
