/*
 * Gson adapter that reads and writes Joda DateTime values as ISO 8601 strings through the Iso8601
 * helper.
 */
package com.evladex.driver.api.converters;

import com.evladex.driver.helpers.Iso8601;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.joda.time.DateTime;

public class DateTimeConverter implements JsonDeserializer<DateTime>, JsonSerializer<DateTime> {

    @Override
    public DateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        // JSON null and JSON objects are not JsonPrimitive, so both are rejected here.
        if (!(json instanceof JsonPrimitive)) {
            throw new JsonParseException("The date should be a string value");
        }

        DateTime d = Iso8601.from(json.getAsString());
        // Only the exact DateTime type is accepted; any other target type falls through to the
        // exception below.
        if (typeOfT == DateTime.class) {
            return d;
        }

        throw new IllegalArgumentException(getClass() + " cannot deserialize to " + typeOfT);
    }

    @Override
    public JsonElement serialize(DateTime src, Type typeOfSrc, JsonSerializationContext context) {
        String dateTime = Iso8601.toUtc(src);
        // When the helper returns null, an empty string is written instead of JSON null.
        return new JsonPrimitive(dateTime != null ? dateTime : "");
    }
}
