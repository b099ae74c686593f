/*
 * Converts Joda DateTime to and from a string, reading with the four Joda parsers and writing
 * through a Java SimpleDateFormat.
 */
package com.norrino.sharedcomponents.util.serialization

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.joda.time.DateTime

@Instrumented
object DateTimeSerializer : KSerializer<DateTime> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("DateTime", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): DateTime {
        val input = decoder.decodeString()

        DateFormats.jodaParsers.forEach { format ->
            try {
                // parseDateTime rejects text left over after the pattern, so a value with
                // fractional seconds falls through to the millis pattern.
                return format.parseDateTime(input)
            } catch (ignored: Exception) {
                // fall through to next format
            }
        }
        throw SerializationException()
    }

    override fun serialize(encoder: Encoder, value: DateTime) {
        // toDate drops the DateTime's zone, so the written offset is that of the JVM default zone,
        // to whole seconds.
        encoder.encodeString(DateFormats.secondaryFormat.format(value.toDate()))
    }
}
