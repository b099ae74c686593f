/*
 * Deletes the cached conversation row keyed by the given conversation's sid, through the
 * repository's conversations DAO.
 */
package com.obridex.androidmessaging.v2.core.data.conversations.repository

import com.twilio.conversations.Conversation

private class ClientListenerDeleteConversation(
	private val repository: ConversationsRepository,
	private val conversation: Conversation,
) {
	suspend operator fun invoke() = repository.conversationsDao.delete(conversation.sid)
}
