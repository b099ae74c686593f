// Stands in for the Twilio Conversations SDK's Kotlin extensions (com.twilio.conversations.extensions,
// not served by the registry): the suspending forms of the calls, answered by the in-memory
// ConversationsClient (see com/twilio/conversations/Conversations.kt).
package com.twilio.conversations.extensions

import android.content.Context
import com.twilio.conversations.Attributes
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
import java.io.InputStream
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/** Signs in with [token] (its identity becomes the client's) and answers once synchronized. */
suspend fun Context.createAndSyncConversationsClient(token: String): ConversationsClient =
    ConversationsStore.connect(token)

@JvmName("createAndSyncConversationsClientFor")
suspend fun createAndSyncConversationsClient(context: Context, token: String): ConversationsClient =
    context.createAndSyncConversationsClient(token)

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

/**
 * This stub only drops the first participant with that identity from the in-memory list and calls
 * each listener's onParticipantDeleted at once; the SDK asks the Conversations service instead. An
 * identity not in the list throws TwilioException with ParticipantNotFound and status 404.
 */
suspend fun Conversation.removeParticipantByIdentity(identity: String) {
    val participant = participants.firstOrNull { it.identity == identity }
        ?: throw TwilioException(ErrorInfo(ErrorReason.ParticipantNotFound, status = 404))
    participants -= participant
    listeners.forEach { it.onParticipantDeleted(participant) }
}

/** The last [count] messages, oldest first. */
suspend fun Conversation.getLastMessages(count: Int): List<Message> = messages.takeLast(count)

/**
 * This stub hands back the media's stored url at once, where the SDK requests a temporary content
 * link from the service.
 */
suspend fun Media.getTemporaryContentUrl(): String = url

/** The builder's Kotlin form: `conversation.sendMessage { body = "Hi"; addMedia(stream, "image/jpeg") }`. */
class MessageBuilder(private val builder: Conversation.MessageBuilder) {
    var body: String? = null
        set(value) {
            field = value
            builder.setBody(value)
        }

    var attributes: Attributes = Attributes.DEFAULT
        set(value) {
            field = value
            builder.setAttributes(value)
        }

    fun addMedia(inputStream: InputStream, contentType: String, filename: String? = null) {
        builder.addMedia(inputStream, contentType, filename)
    }

    fun build(): Conversation.UnsentMessage = builder.build()
}

suspend fun Conversation.sendMessage(block: MessageBuilder.() -> Unit): Message =
    suspendCancellableCoroutine { c ->
        MessageBuilder(prepareMessage()).apply(block).build().send(object : CallbackListener<Message> {
            override fun onSuccess(result: Message) = c.resume(result)
            override fun onError(errorInfo: ErrorInfo) = c.resumeWithException(TwilioException(errorInfo))
        })
    }

suspend fun Conversation.getMessageByIndex(index: Long): Message =
    suspendCancellableCoroutine { c ->
        getMessageByIndex(index, object : CallbackListener<Message> {
            override fun onSuccess(result: Message) = c.resume(result)
            override fun onError(errorInfo: ErrorInfo) = c.resumeWithException(TwilioException(errorInfo))
        })
    }

/** The unread count (null until the user has read anything in the conversation). */
suspend fun Conversation.getUnreadMessagesCount(): Long? =
    suspendCancellableCoroutine { c ->
        getUnreadMessagesCount(object : CallbackListener<Long?> {
            override fun onSuccess(result: Long?) = c.resume(result)
            override fun onError(errorInfo: ErrorInfo) = c.resumeWithException(TwilioException(errorInfo))
        })
    }

/** Answers the unread count after the read horizon moved to the last message. */
suspend fun Conversation.setAllMessagesRead(): Long =
    suspendCancellableCoroutine { c ->
        setAllMessagesRead(object : CallbackListener<Long> {
            override fun onSuccess(result: Long) = c.resume(result)
            override fun onError(errorInfo: ErrorInfo) = c.resumeWithException(TwilioException(errorInfo))
        })
    }
