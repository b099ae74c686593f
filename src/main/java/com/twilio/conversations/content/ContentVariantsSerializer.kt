/*
 * Decodes a JSON object whose keys name content variants, converting each value object with
 * toContentData, which also receives the key. Reading through JsonObject's serializer ties this to
 * a JSON decoder; serialize throws.
 */
package com.twilio.conversations.content

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

@Instrumented
internal object ContentVariantsSerializer : KSerializer<Map<String, ContentData>> {

    override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor

    override fun deserialize(decoder: Decoder): Map<String, ContentData> {
        // A value that is not an object, such as a string, makes jsonObject throw.
        return decoder.decodeSerializableValue(JsonObject.serializer()).map { (key, value) ->
            key to value.jsonObject.toContentData(key)
        }.toMap()
    }

    override fun serialize(encoder: Encoder, value: Map<String, ContentData>): Nothing = error("Never used")
}
