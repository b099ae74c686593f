/*
 * Inserts or updates the cached conversation the client reports, passing on only its sid.
 */
package com.obridex.androidmessaging.v2.core.data.conversations.repository

import com.twilio.conversations.Conversation

internal suspend fun ConversationsRepository.clientConversationSync4(
    conversation: Conversation
) {
    insertOrUpdateConversation(conversation.sid)
}
