/*
 * Turns a JSON object into a typed ContentData by choosing a decoder from a content type string.
 * Each recognised type is decoded with the shared json instance, and the object's own JSON text is
 * kept in rawData. Any other type falls back to a raw wrapper that holds only that text.
 */
package com.twilio.conversations.content

import com.twilio.util.json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement

internal fun JsonObject.toContentData(dataType: String): ContentData {
    // Matching is by exact string, so "twilio/media" gives ContentData.Media, while any unlisted
    // value, such as "twilio/other", gives ContentDataRaw. Decoding errors are not caught here and
    // reach the caller.
    return when (dataType) {
        "twilio/text" -> json.decodeFromJsonElement<ContentData.Text>(this)
            .copy(rawData = this.toString())

        "twilio/call-to-action" -> json.decodeFromJsonElement<ContentData.CallToAction>(this)
            .copy(rawData = this.toString())

        "twilio/card" -> json.decodeFromJsonElement<ContentData.DataCard>(this)
            .copy(rawData = this.toString())

        "twilio/list-picker" -> json.decodeFromJsonElement<ContentData.ListPicker>(this)
            .copy(rawData = this.toString())

        "twilio/quick-reply" -> json.decodeFromJsonElement<ContentData.QuickReply>(this)
            .copy(rawData = this.toString())

        "twilio/media" -> json.decodeFromJsonElement<ContentData.Media>(this)
            .copy(rawData = this.toString())

        "twilio/location" -> json.decodeFromJsonElement<ContentData.Location>(this)
            .copy(rawData = this.toString())

        else -> ContentData.ContentDataRaw(rawText = this.toString())
    }
}
