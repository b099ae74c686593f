/*
 * Converts java.util.Date to and from ISO 8601 text through DateUtils, and its primitive string
 * descriptor lets formats treat the date as a bare string field.
 */
package com.twilio.conversations.content

import com.newrelic.agent.android.instrumentation.Instrumented
import com.twilio.conversations.internal.DateUtils
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.util.Date

@Instrumented
internal object DateAsTextSerializer : KSerializer<Date> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Date", PrimitiveKind.STRING)

    /**
     * The parse rules, including what happens on malformed text, are entirely those of
     * DateUtils.parseIso8601DateTime.
     */
    override fun deserialize(decoder: Decoder): Date = DateUtils.parseIso8601DateTime(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: Date) {
        encoder.encodeString(DateUtils.formatIso8601DateTime(value, null))
    }
}
