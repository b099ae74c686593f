package com.obridex.androidmessaging.webservice

import com.obridex.androidmessaging.model.ConversationMessage
import com.twilio.util.ErrorInfo

/**
 * Only onClientShutdown must be implemented, and all other methods default to no-ops. The status
 * argument is "sent" on success and "not_sent" on failure.
 */
interface HAConversationsClientCallbacks {
    fun onClientReady(client: HAConversationsClient) {}

    fun onClientShutdown()

    fun onShutdown() {}

    fun getUnconsumedMessages() {}

    fun setUnconsumedMessages(unconsumedMessageCount: Long?) {}

    fun errorUnconsumedMessages(errorInfo: ErrorInfo?) {}

    fun onMessagesLoaded(messages: ArrayList<ConversationMessage>) {}

    fun onMessageReceived(conversationMessage: ConversationMessage?) {}

    fun onMessageSent(conversationMessage: ConversationMessage, status: String, newMessageSid: String?) {}

    fun onMessageSendError(conversationMessage: ConversationMessage, status: String) {}

    fun errorLoadingClient(throwable: Throwable) {}

    fun setMessagesRead() {}

    fun consumerTyping(typing: Boolean) {}
}
