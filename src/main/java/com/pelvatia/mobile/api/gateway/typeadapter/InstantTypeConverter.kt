/*
 * Gson adapter for Instant. It parses with the same parseDateTime as the ZonedDateTime adapters
 * but writes Instant's own text form.
 */
package com.pelvatia.mobile.api.gateway.typeadapter

import com.pelvatia.mobile.api.gateway.util.parseDateTime
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import org.threeten.bp.Instant

/**
 * Reads [Instant] from ISO date-time text or epoch millis, writes it as ISO text.
 */
class InstantTypeConverter : TypeAdapter<Instant>() {
    override fun write(out: JsonWriter, value: Instant?) {
        // Instant.toString always writes ISO-8601 in UTC with a trailing Z, whatever formats
        // parseDateTime accepts.
        if (value == null) out.nullValue() else out.value(value.toString())
    }

    override fun read(reader: JsonReader): Instant? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // Going through ZonedDateTime keeps the moment and drops the zone, so the same moment
        // written with different offsets yields equal Instants.
        return parseDateTime(reader.nextString()).toInstant()
    }
}
