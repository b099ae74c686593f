/*
 * Holds one conversation's display data as an immutable value: IDs, message and unread counts, the
 * other member's name, and optional last-message details that default to null dates and empty
 * text.
 */
package com.obridex.androidmessaging.model

import java.util.Date

/**
 * Deprecated, so the IDE offers ConversationEntity as the replacement.
 */
@Deprecated("Replaced by Messaging V2", ReplaceWith("ConversationEntity", "com.obridex.androidmessaging.v2.core.data.cache.entity.ConversationEntity"))
data class ConversationVO(
        val sid: String,
        val spId: String,
        val consumerId: String,
        val friendlyName: String,
        val uniqueName: String,
        val messagesCount: Long,
        val unreadMessagesCount: Long,
        val unreadMessageText: String,
        val otherMemberName: String,
        val isAlSp: Boolean,
        val lastUnreadMessageDate: Date? = null,
        val lastMessageText: String = "",
        val lastMessageDate: Date? = null
)
