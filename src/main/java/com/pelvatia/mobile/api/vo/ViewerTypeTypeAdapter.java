/*
 * Gson adapter that reads a viewer type from a JSON number and writes it back. Any code that
 * ViewerType does not list becomes UNKNOWN instead of failing the parse.
 */
package com.pelvatia.mobile.api.vo;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Gson type adapter to not blow up on unknown viewer types.
 */
public class ViewerTypeTypeAdapter implements JsonDeserializer<ViewerType>, JsonSerializer<ViewerType> {
    @Override
    public ViewerType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // getAsInt also accepts a numeric string such as "2". A value that is not numeric still
        // throws.
        return ViewerType.parse(json.getAsInt());
    }

    @Override
    public JsonElement serialize(ViewerType src, Type typeOfSrc, JsonSerializationContext context) {
        // Writes the code as a JSON string, for example "1" for MEMBER, because toString returns
        // the number's text. deserialize reads that string back through getAsInt.
        return new JsonPrimitive(src.toString());
    }
}
