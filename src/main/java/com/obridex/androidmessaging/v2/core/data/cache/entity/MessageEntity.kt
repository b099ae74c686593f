package com.obridex.androidmessaging.v2.core.data.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * This class represents a message within a messaging conversation.
 *
 * Note: This entity does not have a foreign key to the conversation entity, so the caller will
 * have to ensure consistency and integrity across its tables.
 */
@Instrumented
@Entity(tableName = "message", primaryKeys = ["sid", "uuid"])
data class MessageEntity(
    /** Sid of the message, part of the primary key together with [uuid]. */
    @ColumnInfo(name = "sid")
    val sid: String,

    /** UUID of the message, part of the primary key together with [sid]. */
    @ColumnInfo(name = "uuid")
    val uuid: String,

    /** Sid of the conversation this message is associated with. */
    @ColumnInfo(name = "conversation_sid")
    val conversationSid: String,

    /** Sid of the participant who sent the message, may be null. */
    @ColumnInfo(name = "participant_sid")
    val participantSid: String?,

    /** The type of the message. */
    @ColumnInfo(name = "type")
    val type: Int,

    /** The author of the message. */
    @ColumnInfo(name = "author")
    val author: String,

    /** Date time in milliseconds since January 1, 1970 UTC. */
    @ColumnInfo(name = "date_created")
    val dateCreated: Long,

    /** This field is to be used for text messages. */
    @ColumnInfo(name = "body_text")
    val bodyText: String?,

    /** Identifies how to sort this message. */
    @ColumnInfo(name = "message_index")
    val index: Long,

    /** Additional data that helps identify the message and message source. */
    @ColumnInfo(name = "attributes")
    val attributes: String,

    /** If this is an outbound or inbound message. */
    @ColumnInfo(name = "direction")
    val direction: Int,

    /** The send status of the message. */
    @ColumnInfo(name = "send_status")
    val sendStatus: Int,

    /**
     * The media filename and extension.
     */
    @ColumnInfo(name = "media_filename")
    val mediaFilename: String? = null,

    /**
     * The media type.
     */
    @ColumnInfo(name = "media_type")
    val mediaType: String? = null,

    /**
     * Uri of the local media file while it is being uploaded.
     */
    @ColumnInfo(name = "media_upload_uri")
    val mediaUploadUri: String? = null,
) {
    /**
     * Names of entries carried in the [attributes] string. They are compared as exact,
     * case-sensitive text, so renaming one stops it matching attributes already stored in the
     * message table. [ATTR_KEY_UUID] names an attribute only; the [uuid] column is stored
     * separately, and this entity does nothing to keep the two equal.
     */
    @Instrumented
    companion object {
        /** Attribute "MessageSource". */
        const val ATTR_KEY_SOURCE = "MessageSource"

        /** Attribute "MessageUUID". */
        const val ATTR_KEY_UUID = "MessageUUID"

        /** Attribute "TrackingSource". */
        const val ATTR_KEY_TRACKING_SOURCE = "TrackingSource"

        /** Attribute "MessageType". */
        const val ATTR_KEY_TYPE = "MessageType"

        /** Attribute "defaultDisplayHeader". */
        const val ATTR_KEY_DEFAULT_DISPLAY_HEADER = "defaultDisplayHeader"

        /** Attribute "displayHeaderForPro". */
        const val ATTR_KEY_PRO_DISPLAY_HEADER = "displayHeaderForPro"

        /** Attribute "displayHeaderForHO". */
        const val ATTR_KEY_HOMEOWNER_DISPLAY_HEADER = "displayHeaderForHO"
    }
}
