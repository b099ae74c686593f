/*
 * Converts Availability to and from a JSON object with the keys rank, timeBlock and availableDate,
 * covering both directions so a single registration handles reading and writing. The date is
 * handed to the Gson context, so its format is set by whatever LocalDate adapter that Gson
 * instance has.
 */
package com.pelvatia.mobile.api.vo;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.threeten.bp.LocalDate;

public class AvailabilityDeserializer implements JsonDeserializer<Availability>, JsonSerializer<Availability> {

    private static final String KEY_RANK = "rank";
    private static final String KEY_TIMEBLOCK = "timeBlock";
    private static final String KEY_AVAILABLE_DATE = "availableDate";

    @Override
    public Availability deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
        throws JsonParseException {
        // A missing key makes get return null, and the following getAs call then throws a
        // NullPointerException; an unknown time block label makes fromValue throw
        // IllegalArgumentException.
        int rank = json.getAsJsonObject().get(KEY_RANK).getAsInt();
        String timeBlockString = json.getAsJsonObject().get(KEY_TIMEBLOCK).getAsString();
        LocalDate availableDate = context.deserialize(json.getAsJsonObject().get(KEY_AVAILABLE_DATE), LocalDate.class);

        return Availability.create(rank, AvailabilityTimeBlock.fromValue(timeBlockString), availableDate);
    }

    @Override
    public JsonElement serialize(Availability src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.add(KEY_RANK, new JsonPrimitive(src.rank()));
        // toString yields the label, such as 8am-10am, which fromValue reads back on
        // deserialization.
        jsonObject.add(KEY_TIMEBLOCK, new JsonPrimitive(src.timeBlock().toString()));
        jsonObject.add(KEY_AVAILABLE_DATE, context.serialize(src.availableDate(), LocalDate.class));

        return jsonObject;
    }
}
