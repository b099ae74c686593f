// Stands in for the Twilio Conversations SDK's Kotlin extensions (com.twilio.conversations.extensions,
// not served by the registry): the suspending forms of the calls, answered by the in-memory
// ConversationsClient (see com/twilio/conversations/Conversations.kt).
package com.twilio.conversations.extensions

import android.content.Context
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.ConversationsStore
import com.twilio.conversations.Media
import com.twilio.conversations.Message
import com.twilio.conversations.Participant
import com.twilio.util.ErrorInfo
import com.twilio.util.ErrorReason
import com.twilio.util.TwilioException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/** Signs in with [token] (its identity becomes the client's) and answers once synchronized. */
suspend fun Context.createAndSyncConversationsClient(token: String): ConversationsClient =
    ConversationsStore.connect(token)

suspend fun ConversationsClient.getConversation(sidOrUniqueName: String): Conversation =
    suspendCancellableCoroutine { c ->
        getConversation(sidOrUniqueName, object : CallbackListener<Conversation> {
            override fun onSuccess(result: Conversation) = c.resume(result)
            override fun onError(errorInfo: ErrorInfo) = c.resumeWithException(TwilioException(errorInfo))
        })
    }

/** In memory a conversation is always fully synchronized. */
suspend fun Conversation.waitForSynchronization() = Unit

fun Participant.getChannelType(): ChannelType = when (channel) {
    "chat" -> ChannelType.Chat
    "sms" -> ChannelType.Sms
    "whatsapp" -> ChannelType.Whatsapp
    else -> ChannelType.Other(channel)
}

suspend fun Conversation.removeParticipantByIdentity(identity: String) {
    val participant = participants.firstOrNull { it.identity == identity }
        ?: throw TwilioException(ErrorInfo(ErrorReason.ParticipantNotFound, status = 404))
    participants -= participant
    listeners.forEach { it.onParticipantDeleted(participant) }
}

/** The last [count] messages, oldest first. */
suspend fun Conversation.getLastMessages(count: Int): List<Message> = messages.takeLast(count)

suspend fun Media.getTemporaryContentUrl(): String = url
