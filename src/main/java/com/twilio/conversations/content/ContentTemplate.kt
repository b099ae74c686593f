/*
 * Describes a content template read from JSON, mapping snake_case keys to properties. Dates, the
 * variable list and the variants map each use a custom serializer rather than the default
 * encoding.
 */
package com.twilio.conversations.content

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Date

/**
 * All six properties lack defaults, so any missing key makes deserialization fail.
 */
@Serializable
internal data class ContentTemplate(
    @SerialName("sid")
    val sid: String,
    @SerialName("friendly_name")
    val friendlyName: String,
    @SerialName("date_created")
    @Serializable(with = DateAsTextSerializer::class)
    val dateCreated: Date,
    @SerialName("date_updated")
    @Serializable(with = DateAsTextSerializer::class)
    val dateUpdated: Date,
    @SerialName("variables")
    @Serializable(with = ContentVariablesListAsTextSerializer::class)
    val variables: List<ContentTemplateVariable>,
    @SerialName("variants")
    @Serializable(with = ContentVariantsSerializer::class)
    val variants: Map<String, ContentData>
)
