/*
 * Gson adapter that reads booleans written as "Y"/"N", "yes"/"no" or "true"/"false", in any case,
 * as well as real JSON booleans. A JSON null becomes false or null depending on a constructor
 * flag.
 */
package com.norrino.library.utils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class StringToBooleanTypeConverter extends TypeAdapter<Boolean> {

    /**
     * When true, a JSON null is read as false so it can fill a primitive boolean.
     */
    private boolean isPrimativeType;

    public StringToBooleanTypeConverter(boolean isPrimativeType){
        this.isPrimativeType = isPrimativeType;
    }

    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        // Writing is not supported; nothing is written.
    }

    @Override
    public Boolean read(JsonReader in) throws IOException {
        JsonToken peek = in.peek();
        switch (peek) {
            case STRING:
                String string = in.nextString();
                if (string.equalsIgnoreCase("Y") || string.equalsIgnoreCase("N")){
                    return string.equalsIgnoreCase("Y");
                } else if (string.equalsIgnoreCase("yes") || string.equalsIgnoreCase("no")){
                    return string.equalsIgnoreCase("yes");
                }
                // Any other string reads as false, for example "1".
                return Boolean.parseBoolean(string);
            case BOOLEAN:
                return in.nextBoolean();
            case NULL:
                // The null token must be consumed so the reader moves past it.
                in.nextNull();
                if(isPrimativeType)
                    return false;
                else
                    return null;
            default:
                // Numbers, arrays and objects are not converted and stop deserialization with this
                // error.
                throw new IllegalStateException("Expected BOOLEAN, got " + peek + " instead");
        }
    }

}
