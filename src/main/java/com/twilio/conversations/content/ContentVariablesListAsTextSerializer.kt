/*
 * Reads a JSON field whose value is a string that itself holds an encoded JSON object, and turns
 * each key and primitive value into a ContentTemplateVariable. The outer decoder first yields the
 * raw text, then the shared json instance parses it. Only decoding is implemented; serialize
 * throws.
 */
package com.twilio.conversations.content

import com.newrelic.agent.android.instrumentation.Instrumented
import com.twilio.util.json
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

@Instrumented
internal object ContentVariablesListAsTextSerializer :
    KSerializer<List<ContentTemplateVariable>> {

    /**
     * The STRING kind makes the outer format hand over plain text rather than a nested structure.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "ContentTemplateVariablesList",
        PrimitiveKind.STRING
    )

    override fun deserialize(decoder: Decoder): List<ContentTemplateVariable> {
        val rawVariables = decoder.decodeString()
        val variables = json.decodeFromString<JsonObject>(rawVariables)
        // Entries keep the parsed object's order, so {"1":"Ann","2":"5"} gives ("1","Ann") then
        // ("2","5"); a nested object or array value makes jsonPrimitive throw.
        return variables.map { (key, value) ->
            ContentTemplateVariable(key, value.jsonPrimitive.content)
        }
    }

    override fun serialize(encoder: Encoder, value: List<ContentTemplateVariable>): Nothing = error("Never used")
}
