package com.obridex.androidmessaging.webservice

import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationListener
import com.twilio.conversations.Message
import com.twilio.conversations.Participant

/**
 * Gives every ConversationListener callback an empty body, so implementers override only the
 * events they need. Any event left alone is ignored.
 */
interface DefaultConversationListener : ConversationListener {
    override fun onMessageAdded(message: Message) {}

    override fun onMessageUpdated(message: Message, updateReason: Message.UpdateReason) {}

    override fun onMessageDeleted(message: Message) {}
    override fun onParticipantAdded(participant: Participant) {}

    override fun onParticipantUpdated(participant: Participant, updateReason: Participant.UpdateReason) {}

    override fun onParticipantDeleted(participant: Participant) {}

    override fun onTypingStarted(conversation: Conversation, participant: Participant) {}

    override fun onTypingEnded(conversation: Conversation, participant: Participant) {}

    override fun onSynchronizationChanged(conversation: Conversation) {}
}
