/*
 * Reads a BigDecimal from a numeric double value and writes it back out as a string.
 */
package com.norrino.sharedcomponents.util.serialization

import com.newrelic.agent.android.instrumentation.Instrumented
import java.math.BigDecimal
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Instrumented
object BigDecimalSerializer : KSerializer<BigDecimal> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("BigDecimal", PrimitiveKind.DOUBLE)

    override fun deserialize(decoder: Decoder): BigDecimal {
        // BigDecimal(Double) keeps the double's exact binary value, so an input of 0.1 yields
        // 0.1000000000000000055511151231257827021181583404541015625.
        return BigDecimal(decoder.decodeDouble())
    }

    override fun serialize(
        encoder: Encoder,
        value: BigDecimal
    ) {
        // toString may use exponent notation, for example 1E+3.
        encoder.encodeString(value.toString())
    }
}
