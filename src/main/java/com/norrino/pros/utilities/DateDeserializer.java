/*
 * Gson serializer and deserializer for Joda DateTime. It writes the JSON_DATE_TIME_FORMAT pattern
 * and reads by trying the date-time pattern and then the date-only pattern. The first pattern that
 * parses wins, and JsonParseException is thrown when neither parses.
 */
package com.norrino.pros.utilities;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateDeserializer implements JsonSerializer<DateTime>, JsonDeserializer<DateTime> {

    /**
     * Tried in array order by deserialize. A string matching only JSON_DATE_FORMAT is parsed by
     * the second entry as the start of that day.
     */
    DateTimeFormatter[] JSON_DATE_FORMATTERS = new DateTimeFormatter[]
            {
                    DateTimeFormat.forPattern(DateUtility.JSON_DATE_TIME_FORMAT),
                    DateTimeFormat.forPattern(DateUtility.JSON_DATE_FORMAT)
            };

    @Override
    public JsonElement serialize(DateTime src, Type typeOfSrc, JsonSerializationContext context) {
        // Output always includes the offset, so it parses again with the first entry of
        // JSON_DATE_FORMATTERS.
        DateTimeFormatter formatter = DateTimeFormat.forPattern(DateUtility.JSON_DATE_TIME_FORMAT);
        return new JsonPrimitive(formatter.print(src));
    }

    @Override
    public DateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        for (DateTimeFormatter formatter : JSON_DATE_FORMATTERS) {
            try {
                // Any exception from parsing or from getAsString is swallowed here so that the
                // next pattern gets a try.
                return formatter.parseDateTime(json.getAsString());
            } catch (Exception e) {
                // try the next format
            }
        }

        throw new JsonParseException("Unparsable date: \"" + json.getAsString());
    }
}
