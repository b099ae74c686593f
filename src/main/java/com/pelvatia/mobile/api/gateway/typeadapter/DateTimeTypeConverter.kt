/*
 * TampaApis registers this adapter for ZonedDateTime in its default Gson builder, so every
 * ZonedDateTime field of the mobile API's bodies passes through it.
 */
package com.pelvatia.mobile.api.gateway.typeadapter

import com.pelvatia.mobile.api.gateway.util.parseDateTime
import com.pelvatia.mobile.api.gateway.util.toISO
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import org.threeten.bp.ZonedDateTime

/**
 * Reads and writes [ZonedDateTime] as the gateway's date strings (parseDateTime / toISO); null stays null.
 */
class DateTimeTypeConverter : TypeAdapter<ZonedDateTime>() {
    override fun write(out: JsonWriter, value: ZonedDateTime?) {
        if (value == null) out.nullValue() else out.value(toISO(value))
    }

    override fun read(reader: JsonReader): ZonedDateTime? {
        // The null token must be consumed with nextNull before returning; otherwise the reader
        // stays on it and the next read fails.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // nextString also accepts a number token and returns its text, which then goes to
        // parseDateTime.
        return parseDateTime(reader.nextString())
    }
}
