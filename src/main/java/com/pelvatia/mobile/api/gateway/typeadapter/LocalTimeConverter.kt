/*
 * TampaApis registers this adapter for LocalTime in its default Gson builder. Writing uses the
 * shared 24-hour formatter, but reading uses LocalTime's ISO parser, so the two sides do not share
 * one pattern.
 */
package com.pelvatia.mobile.api.gateway.typeadapter

import com.pelvatia.mobile.api.gateway.util.LOCAL_24_TIME_FORMATTER
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import org.threeten.bp.LocalTime

/**
 * Reads and writes [LocalTime] as 24-hour "HH:mm" text; a longer "HH:mm:ss" is read too.
 */
class LocalTimeConverter : TypeAdapter<LocalTime>() {
    override fun write(out: JsonWriter, value: LocalTime?) {
        if (value == null) out.nullValue() else out.value(value.format(LOCAL_24_TIME_FORMATTER))
    }

    override fun read(reader: JsonReader): LocalTime? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // LocalTime.parse takes ISO local time, so 09:30, 09:30:15 and 09:30:15.5 all parse, while
        // 9:30 throws DateTimeParseException.
        return LocalTime.parse(reader.nextString())
    }
}
