/*
 * Models content templates as a sealed set of variants, each exposing a rawData string. The
 * @Serializable variants can be decoded from and encoded to JSON by kotlinx.serialization. Actions
 * form their own sealed hierarchy with a separately named serializer.
 */
package com.twilio.conversations.content

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Provides access to all available template types.
 */
sealed interface ContentData {

    @Serializable
    data class Text(
        val body: String,
        override val rawData: String = "",
    ) : ContentData

    @Serializable
    data class Media(
        val body: String? = null,
        val media: List<String>,
        override val rawData: String = "",
    ) : ContentData

    @Serializable
    data class QuickReply(
        val body: String,
        @SerialName("actions")
        val replies: List<Reply>,
        override val rawData: String = "",
    ) : ContentData

    @Serializable
    data class CallToAction(
        val body: String,
        val actions: List<Action>,
        override val rawData: String = "",
    ) : ContentData

    /**
     * Longitude comes before latitude in the constructor, so positional calls must pass them in
     * that order.
     */
    @Serializable
    data class Location(
        val longitude: Double,
        val latitude: Double,
        val label: String? = null,
        override val rawData: String = "",
    ) : ContentData

    @Serializable
    data class ListPicker(
        val body: String,
        val button: String,
        val items: List<ListItem>,
        override val rawData: String = "",
    ) : ContentData

    @Serializable
    data class DataCard(
        val title: String,
        val subtitle: String? = null,
        val media: List<String> = listOf(),
        val actions: List<Action> = listOf(),
        override val rawData: String = "",
    ) : ContentData

    /**
     * The annotation names ContentActionSerializer for this interface, so kotlinx uses that
     * serializer here rather than its default sealed-class handling.
     */
    @Serializable(with = ContentActionSerializer::class)
    sealed interface Action {
        val rawData: String

        @Serializable
        data class Url(
            val title: String,
            val url: String,
            override val rawData: String = "",
        ) : Action

        @Serializable
        data class Phone(
            val title: String,
            val phone: String,
            override val rawData: String = "",
        ) : Action

        /**
         * This differs from the outer Reply: it adds a required index and rawData.
         */
        @Serializable
        data class Reply(
            val title: String,
            val id: String? = null,
            val index: Long,
            override val rawData: String = "",
        ) : Action

        data class Other(
            override val rawData: String = "",
        ) : Action
    }

    @Serializable
    data class Reply(
        val title: String,
        val id: String? = null,
    )

    @Serializable
    data class ListItem(
        val id: String,
        val item: String,
        val description: String? = null,
    )

    /**
     * This class has no serializer annotation, and rawData has no default, so callers must always
     * pass it.
     */
    data class ContentDataRaw(override val rawData: String) : ContentData

    /**
     * Every other variant defaults rawData to an empty string.
     */
    val rawData: String
}
