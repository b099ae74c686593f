/*
 * Moshi adapter that reads a Boolean from a JSON boolean, from the text true or false in any
 * letter case, or from null. It writes the value back as a plain JSON boolean. Any other token,
 * such as a number, raises JsonDataException.
 */
package com.norrino.pros.utilities

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.util.Locale

class BooleanAsStringJsonAdapter: JsonAdapter<Boolean>() {
    @ToJson
    override fun toJson(writer: JsonWriter, booleanValue: Boolean?) {
        writer.value(booleanValue)
    }

    @FromJson
    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): Boolean? {
        val token = reader.peek()
        return when (token) {
            JsonReader.Token.STRING -> stringToBoolean(reader.nextString())

            JsonReader.Token.BOOLEAN -> reader.nextBoolean()

            // Consumes the null token and yields null.
            JsonReader.Token.NULL -> reader.nextNull()

            else -> throw JsonDataException()
        }
    }

    private fun stringToBoolean(stringFromJson: String) : Boolean {
        // Lowercasing first means "TRUE" or "False" are accepted, while text like "yes" or "1"
        // throws.
        return when (stringFromJson.lowercase(Locale.getDefault())) {
            "false" -> false
            "true" -> true
            else -> throw JsonDataException()
        }
    }
}
