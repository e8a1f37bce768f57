/*
 * Gson deserializer that builds a ShapeDto from an object with an optional type string and
 * optional coordinates; a missing key leaves the matching field unset.
 */
package com.evladex.driver.api.converters;

import com.evladex.driver.api.dto.ShapeDto;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import timber.log.Timber;

public class ShapeDtoConverter implements JsonDeserializer<ShapeDto> {
    @Override
    public ShapeDto deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        ShapeDto shape = new ShapeDto();
        JsonObject shapeObject = json.getAsJsonObject();

        if (shapeObject.has("type")) {
            shape.setType(shapeObject.get("type").getAsString());
        }

        if (shapeObject.has("coordinates")) {

            // Coordinates are number arrays nested three levels deep, such as
            // [[[1.0,2.0],[3.0,4.0]]].
            java.lang.reflect.Type listType = new TypeToken<List<List<List<Double>>>>() {
            }.getType();

            try {
                List<List<List<Double>>> coordinatesList = new Gson()
                        .fromJson(shapeObject.get("coordinates"), listType);

                shape.setCoordinates(coordinatesList);
            } catch (JsonSyntaxException e) {
                Timber.e(e);
            }


        }

        return shape;
    }
}
