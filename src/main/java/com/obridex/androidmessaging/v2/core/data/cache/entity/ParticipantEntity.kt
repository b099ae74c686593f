package com.obridex.androidmessaging.v2.core.data.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * This class represents a participant that participates in a conversation.
 */
@Instrumented
@Entity(tableName = "participant")
data class ParticipantEntity(
    /** The participant's sid and primary key. */
    @PrimaryKey
    @ColumnInfo(name = "sid")
    val sid: String,

    /** The participant's identity. */
    @ColumnInfo(name = "identity")
    val identity: String,

    /** The conversation this is associated with. */
    @ColumnInfo(name = "conversation_sid")
    val conversationSid: String,

    /** The participant's display name. */
    @ColumnInfo(name = "friendly_name")
    val friendlyName: String,

    /** Index of the last read message, may be null. */
    @ColumnInfo(name = "last_read_message_index")
    val lastReadMessageIndex: Long?,

    /** Timestamp of the last read message, may be null. */
    @ColumnInfo(name = "last_read_timestamp")
    val lastReadTimestamp: String?,

    /** Whether the participant is typing or not. */
    @ColumnInfo(name = "is_typing")
    val isTyping: Boolean,
)
