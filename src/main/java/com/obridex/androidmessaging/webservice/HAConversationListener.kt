package com.obridex.androidmessaging.webservice

import com.obridex.androidmessaging.toChatMessage
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationListener
import com.twilio.conversations.Message
import com.twilio.conversations.Participant
import timber.log.Timber

/**
 * Forwards two things to the callbacks: messages from other authors and typing changes by others
 * in the one conversation it was built for. All other events are only logged.
 */
class HAConversationListener(
        private val userId: String,
        private val callbacks: HAConversationsClientCallbacks,
        private val conversation: Conversation
) : ConversationListener {

    override
    fun onMessageAdded(message: Message) {
        Timber.d("onMessageAdded")
        // Messages written by userId are skipped, so the user's own sends are not reported back as
        // received. A null message has a null author, which never equals userId, so
        // onMessageReceived gets null.
        if ((message)?.author != userId) {
            callbacks.onMessageReceived(message?.toChatMessage())
        }
    }

    override
    fun onMessageUpdated(message: Message, reason: Message.UpdateReason) {
        Timber.d("onMessageUpdated")
    }

    override
    fun onMessageDeleted(message: Message) {
        Timber.d("onMessageDeleted")
    }

    override
    fun onParticipantAdded(participant: Participant) {
        Timber.d("onParticipantAdded")
    }

    override
    fun onParticipantUpdated(participant: Participant, reason: Participant.UpdateReason) {
        Timber.d("onParticipantUpdated")
    }

    override
    fun onParticipantDeleted(participant: Participant) {
        Timber.d("onParticipantDeleted")
    }

    override
    fun onTypingEnded(conversation: Conversation, participant: Participant) {
        Timber.d("onTypingEnded")
        // Events for other conversations are ignored. A null participant has a null identity,
        // which differs from userId, so the callback still fires.
        if (conversation?.sid == this.conversation.sid && participant?.identity != userId) {
            callbacks.consumerTyping(false)
        }
    }

    override
    fun onTypingStarted(conversation: Conversation, participant: Participant) {
        Timber.d("onTypingStarted")
        if (conversation?.sid == this.conversation.sid && participant?.identity != userId) {
            callbacks.consumerTyping(true)
        }
    }

    override
    fun onSynchronizationChanged(conversation: Conversation) {
        Timber.d("onSynchronizationChanged " + conversation?.synchronizationStatus)
    }

}
