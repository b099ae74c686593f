/*
 * Hands the conversation's sid to the repository's insertOrUpdateConversation, which is given the
 * sid alone rather than the Conversation.
 */
package com.obridex.androidmessaging.v2.core.data.conversations.repository

import com.twilio.conversations.Conversation

private class ClientListenerUpsertConversation2(
	private val repository: ConversationsRepository,
	private val conversation: Conversation,
) {
	suspend operator fun invoke() = repository.insertOrUpdateConversation(conversation.sid)
}
