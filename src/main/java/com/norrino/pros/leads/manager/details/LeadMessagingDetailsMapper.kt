/*
 * Derives a lead's messaging summary from a cached conversation's counts.
 */
package com.norrino.pros.leads.manager.details

import com.obridex.androidmessaging.v2.core.data.cache.entity.ConversationEntity

/**
 * Converts ConversationEntity to LeadMessagingDetails.
 */
fun ConversationEntity.toLeadMessagingDetails(): LeadMessagingDetails {
    return LeadMessagingDetails(
        conversationSid = sid,
        hasMessages = messagesCount > 0,
        hasNewMessages = unreadMessagesCount > 0,
        unreadMessageText = if (unreadMessagesCount > 0) lastMessageText else null
    )
}
