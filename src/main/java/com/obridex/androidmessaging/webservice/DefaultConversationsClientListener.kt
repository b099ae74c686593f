package com.obridex.androidmessaging.webservice

import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.ConversationsClientListener
import com.twilio.conversations.User
import com.twilio.util.ErrorInfo

/**
 * Gives every ConversationsClientListener callback an empty body. Errors, notification failures
 * and token expiry are silently dropped unless an implementer overrides them.
 */
interface DefaultConversationsClientListener : ConversationsClientListener {
    override fun onConversationAdded(conversation: Conversation) {}

    override fun onConversationUpdated(conversation: Conversation, updateReason: Conversation.UpdateReason) {}

    override fun onConversationDeleted(conversation: Conversation) {}

    override fun onConversationSynchronizationChange(conversation: Conversation) {}

    override fun onError(errorInfo: ErrorInfo) {}

    override fun onConnectionStateChange(connectionState: ConversationsClient.ConnectionState) {}

    override fun onUserUpdated(user: User, updateReason: User.UpdateReason) {}

    override fun onUserSubscribed(user: User) {}

    override fun onUserUnsubscribed(user: User) {}

    override fun onClientSynchronization(synchronizationStatus: ConversationsClient.SynchronizationStatus) {}

    override fun onNewMessageNotification(conversationSid: String, messageSid: String, messageIndex: Long) {}

    override fun onAddedToConversationNotification(conversationSid: String) {}

    override fun onRemovedFromConversationNotification(conversationSid: String) {}

    override fun onNotificationSubscribed() {}

    override fun onNotificationFailed(errorInfo: ErrorInfo) {}

    override fun onTokenAboutToExpire() {}

    override fun onTokenExpired() {}
}
