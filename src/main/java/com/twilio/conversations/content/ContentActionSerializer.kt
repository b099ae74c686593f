/*
 * Decodes a content action from JSON by reading its "type" field and building the matching action
 * class, with Other as the fallback for unknown types. Only decoding is supported; encoding
 * throws.
 */
package com.twilio.conversations.content

import com.twilio.util.json

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object ContentActionSerializer : KSerializer<ContentData.Action> {
    /**
     * The descriptor is borrowed from JsonObject, so the decoder reads the whole action as a
     * generic JSON object before the type is inspected.
     */
    override val descriptor = JsonObject.serializer().descriptor

    override fun deserialize(decoder: Decoder): ContentData.Action {
        val jsonObject = decoder.decodeSerializableValue(JsonObject.serializer())
        // A missing "type" key gives null, which falls through to the else branch.
        val type = jsonObject["type"]?.jsonPrimitive?.content
        // Each known type also keeps the original JSON text in rawData.
        return when (type) {
            "QUICK_REPLY" -> json.decodeFromJsonElement(ContentData.Action.Reply.serializer(), jsonObject).copy(
                rawData = jsonObject.toString()
            )
            "URL" -> json.decodeFromJsonElement(ContentData.Action.Url.serializer(), jsonObject).copy(
                rawData = jsonObject.toString()
            )
            "PHONE_NUMBER" -> json.decodeFromJsonElement(ContentData.Action.Phone.serializer(), jsonObject).copy(
                rawData = jsonObject.toString()
            )
            else -> {
                // Unrecognised types keep nothing but the raw JSON text.
                ContentData.Action.Other(jsonObject.toString())
            }
        }
    }

    /**
     * Encoding is unsupported, so any attempt to serialize an action fails at runtime.
     */
    override fun serialize(encoder: Encoder, value: ContentData.Action): Nothing {
        throw IllegalStateException("Never used")
    }
}
