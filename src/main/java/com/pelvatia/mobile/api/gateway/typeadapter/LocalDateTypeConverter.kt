/*
 * TampaApis registers this adapter for LocalDate in its default Gson builder. The toDate and
 * parseLocalDate helpers set the text format in each direction.
 */
package com.pelvatia.mobile.api.gateway.typeadapter

import com.pelvatia.mobile.api.gateway.util.parseLocalDate
import com.pelvatia.mobile.api.gateway.util.toDate
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import org.threeten.bp.LocalDate

/**
 * Reads and writes [LocalDate] as the gateway's date strings (parseLocalDate / toDate); null stays null.
 */
class LocalDateTypeConverter : TypeAdapter<LocalDate>() {
    override fun write(out: JsonWriter, value: LocalDate?) {
        if (value == null) out.nullValue() else out.value(toDate(value))
    }

    override fun read(reader: JsonReader): LocalDate? {
        // A JSON null is consumed here so that the reader moves past it; the field then stays
        // null.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // Any string that parseLocalDate rejects fails the read of the whole body.
        return parseLocalDate(reader.nextString())
    }
}
