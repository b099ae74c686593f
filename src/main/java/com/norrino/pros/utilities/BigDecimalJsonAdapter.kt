/*
 * Moshi adapter that writes BigDecimal values directly and reads them from the token's string
 * form, returning null for a JSON null.
 */
package com.norrino.pros.utilities

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.math.BigDecimal

class BigDecimalJsonAdapter : JsonAdapter<BigDecimal>() {
    @ToJson
    override fun toJson(writer: JsonWriter, value: BigDecimal?) {
        writer.value(value)
    }

    @FromJson
    override fun fromJson(reader: JsonReader): BigDecimal? {
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull()
        } else {
            // Parsing the text keeps exact decimal digits, so "0.10" stays 0.10 with scale 2
            // instead of going through a double.
            BigDecimal(reader.nextString())
        }
    }

}
