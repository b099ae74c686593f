/*
 * Converts HealthAndSafetyItem values to and from bare strings, matching each entry by its
 * serialName() in both directions.
 */
package com.norrino.pros.profile.webservice

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object HealthAndSafetyItemSerializer : KSerializer<HealthAndSafetyItem> {
    /**
     * Encoded as a plain string.
     */
    override val descriptor =
        PrimitiveSerialDescriptor(this::class.simpleName!!, PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: HealthAndSafetyItem) {
        // The map covers every entry, so getValue never throws; it is rebuilt on each call.
        encoder.encodeString(
            HealthAndSafetyItem.entries.associateWith { item ->
                item.serialName()
            }.getValue(value),
        )
    }

    // Values without a known serial name fall back to Unknown.
    override fun deserialize(decoder: Decoder): HealthAndSafetyItem {
        // When entries share a serial name, associateBy keeps the last one.
        return HealthAndSafetyItem.entries.associateBy { item ->
            item.serialName()
        }
            .getOrDefault(decoder.decodeString(), HealthAndSafetyItem.Unknown)
    }
}
