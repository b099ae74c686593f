/*
 * Moshi adapter for Joda DateTime, mirroring DateJsonAdapter. It writes with
 * TO_JSON_DATE_TIME_FORMAT and reads by trying each of MoshiHelper.DATE_TIME_FORMATTERS in turn;
 * blank strings and JSON null both decode to null.
 */
package com.norrino.pros.utilities

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import org.joda.time.DateTime

internal class DateTimeJsonAdapter : JsonAdapter<DateTime>() {

    @ToJson
    override fun toJson(writer: JsonWriter, dateValue: DateTime?) {
        if (dateValue != null) {
            writer.value(MoshiHelper.TO_JSON_DATE_TIME_FORMAT.format(dateValue))
        }
    }

    @FromJson
    override fun fromJson(reader: JsonReader): DateTime? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        val dateString = reader.nextString()
        if (dateString.isNullOrBlank()) {
            return null
        }
        // The order matters: the first formatter whose parseDateTime succeeds decides the result.
        // If none succeeds, the exception below is thrown.
        for (formatter in MoshiHelper.DATE_TIME_FORMATTERS) {
            try {
                return formatter.parseDateTime(dateString)
            } catch (e: Exception) {
                // try the next format
            }
        }
        throw JsonDataException("Unparsable date: \"$dateString")
    }
}
