/*
 * Deletes the cached conversation row matching the given conversation's sid through
 * conversationsDao.
 */
package com.obridex.androidmessaging.v2.core.data.conversations.repository

import com.twilio.conversations.Conversation

internal suspend fun ConversationsRepository.clientConversationDelete(
    conversation: Conversation
) {
    conversationsDao.delete(conversation.sid)
}
