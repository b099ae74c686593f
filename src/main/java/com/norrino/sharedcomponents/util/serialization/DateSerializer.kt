/*
 * Converts java.util.Date to and from a string. It writes with the ISO offset pattern and reads
 * any of the patterns in DateFormats.parseFormats.
 */
package com.norrino.sharedcomponents.util.serialization

import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Date
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Instrumented
object DateSerializer : KSerializer<Date> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("Date", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Date {
        val input = decoder.decodeString()
        // parseFormats builds fresh formatters on each read. The first one whose parse succeeds
        // returns straight out of deserialize, and a failure is swallowed so the next one is
        // tried.
        DateFormats.parseFormats.forEach { format ->
            try {
                return format.parse(input)
            } catch (ignored: Exception) {
                // fall through to next format
            }
        }
        // Reached only when no pattern matched the input.
        throw SerializationException()
    }

    override fun serialize(encoder: Encoder, value: Date) {
        encoder.encodeString(DateFormats.primaryFormat.format(value))
    }
}
