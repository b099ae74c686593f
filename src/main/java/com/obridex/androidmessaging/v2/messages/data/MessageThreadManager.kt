/*
 * Sends text and media messages into one conversation and mirrors each send in the local message
 * store. A send first writes a row in the Sending state keyed by the caller's UUID, then sends
 * through the conversation client, and finally overwrites that row with the entity built from the
 * server's message. On failure the row is marked Error and a Failed result is returned, except
 * that coroutine cancellation is rethrown. Retry methods reload the stored row by UUID and repeat
 * the send. Read-state and typing calls only log their failures.
 */
package com.obridex.androidmessaging.v2.messages.data

import com.obridex.androidmessaging.v2.core.data.jsonObjectAsString
import com.obridex.androidmessaging.v2.core.data.toEntity
import com.obridex.androidmessaging.v2.core.data.analytics.messagingLog
import com.obridex.androidmessaging.v2.core.data.cache.entity.MessageEntity
import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientManager
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository
import com.obridex.androidmessaging.v2.core.data.messages.repository.MessagesRepository
import com.obridex.androidmessaging.v2.core.data.model.MessageDirection
import com.obridex.androidmessaging.v2.core.data.model.MessageSendStatus
import com.obridex.androidmessaging.v2.core.data.model.MessageType
import com.obridex.androidmessaging.v2.core.data.model.SendMessageResult
import com.twilio.conversations.Attributes
import com.twilio.conversations.extensions.getConversation
import com.twilio.conversations.extensions.getMessageByIndex
import com.twilio.conversations.extensions.getTemporaryContentUrl
import com.twilio.conversations.extensions.sendMessage
import com.twilio.conversations.extensions.setAllMessagesRead
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream
import java.util.Date
import java.util.concurrent.CancellationException

/**
 * Sends messages and updates read and typing state for a single conversation.
 */
class MessageThreadManager @AssistedInject constructor(
    @Assisted("conversationSid")
    private val conversationSid: String,
    private val conversationsClientManager: ConversationsClientManager,
    private val messagesRepository: MessagesRepository,
    private val clientConversationRepository: ClientConversationRepository,
    @Assisted
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * Keeps the attribute builder private, so every outgoing message built here gets the same
     * attribute layout.
     */
    private companion object {
        const val ARG_CONVERSATION_SID = "conversationSid"

        /**
         * Builds a JSON object and wraps it in Attributes. For MessageType.Media with uuid "abc"
         * it sets MessageSource, TrackingSource to clientName, MessageType to "MEDIA" (the enum
         * name upper-cased) and MessageUUID to "abc". When uuid is empty, MessageUUID is left out.
         */
        fun createMessageAttributes(messageType: MessageType, uuid: String = "", clientName: String): Attributes {
            return JSONObject().apply {
                put("MessageSource", "MOBILE_APP")
                put("TrackingSource", clientName)
                put("MessageType", messageType.name.uppercase())
                if (uuid.isNotEmpty()) put("MessageUUID", uuid)
            }.run { Attributes(this) }
        }
    }

    /**
     * Dagger builds instances through this factory. The conversation SID is matched by the
     * "conversationSid" qualifier, and the dispatcher is the only other assisted value, defaulting
     * to Dispatchers.IO.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("conversationSid") conversationSid: String,
            @Assisted ioDispatcher: CoroutineDispatcher = Dispatchers.IO
        ): MessageThreadManager
    }

    /**
     * Loads the message at this index and returns a temporary URL for its first attached media.
     * Returns null when the message has no media.
     */
    suspend fun getMediaContentTemporaryUrl(index: Long): String? = withContext(ioDispatcher) {
        conversationsClientManager
            .getConversationsClient()
            .getConversation(conversationSid)
            .getMessageByIndex(index)
            .attachedMedia
            .firstOrNull()
            ?.getTemporaryContentUrl()
    }

    /**
     * Failures other than cancellation are logged and swallowed, so callers get no signal that
     * marking messages read failed.
     */
    suspend fun markAllMessagesRead() {
        try {
            conversationsClientManager
                .getConversationsClient()
                .getConversation(conversationSid)
                .setAllMessagesRead()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that the cancelling coroutine actually stops rather than
            // having it logged as a failure.
            throw e
        } catch (e: Exception) {
            messagingLog.w(e, "Set all messages read failed")
        }
    }

    /**
     * Resends a stored media message from the given file. It returns Sent with the server SID, or
     * Failed after marking the row Error.
     */
    suspend fun retrySendMediaMessage(
        mediaFile: File,
        messageUuid: String,
    ): SendMessageResult = withContext(ioDispatcher) {
        try {
            val messageEntity = messagesRepository.getMessageByUuid(messageUuid)
                ?: throw NullPointerException("Message with uuid not found")
            // A row already in Sending returns Failed directly instead of throwing, so its status
            // is not changed to Error and no second upload starts.
            if (messageEntity.sendStatus == MessageSendStatus.Sending.value) return@withContext SendMessageResult.Failed(Exception("Message sending still in progress"))
            // Only Media rows that have an upload URI can be retried here. Anything else goes to
            // the catch block and is marked Error.
            if (messageEntity.mediaUploadUri == null || messageEntity.type != MessageType.Media.value) {
                throw Exception("Missing mediaUploadUri in retrySendMediaMessage")
            }

            // The row is marked Sending before any network work, so a concurrent retry hits the
            // check above.
            messagesRepository.updateMessageByUuid(
                messageEntity.copy(
                    sendStatus = MessageSendStatus.Sending.value
                )
            )

            val clientIdentity = conversationsClientManager.getConversationsClient().myIdentity

            // `use` closes the file stream once sendMessage returns or throws.
            val twilioMessageIndex = FileInputStream(mediaFile).use { input ->
                conversationsClientManager
                    .getConversationsClient()
                    .getConversation(conversationSid)
                    .sendMessage {
                        attributes = createMessageAttributes(
                            MessageType.Media,
                            messageEntity.uuid,
                            clientConversationRepository.clientName
                        )
                        // A null stored media type is passed as an empty string, and the stored
                        // filename is passed as is.
                        addMedia(
                            input,
                            messageEntity.mediaType ?: "",
                            messageEntity.mediaFilename
                        )
                    }
            }

            // The server message is converted with the local UUID, so updateMessageByUuid replaces
            // the pending row. A null identity throws here and ends in the Error path.
            val sound = twilioMessageIndex.toEntity(clientIdentity!!, messageEntity.uuid)
            messagesRepository.updateMessageByUuid(sound)

            return@withContext SendMessageResult.Sent(sound.sid)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The status write is wrapped so that a failure in it cannot hide the original
            // exception returned in Failed.
            runCatching {
                messagesRepository.updateMessageStatus(messageUuid, MessageSendStatus.Error)
            }
            return@withContext SendMessageResult.Failed(e)
        }
    }
    /**
     * Resends a stored text message using its saved attributes string and body. The original
     * MessageUUID and TrackingSource are therefore sent again unchanged.
     */
    suspend fun retrySendTextMessage(messageUuid: String): SendMessageResult = withContext(ioDispatcher) {
        try {
            val messageEntity = messagesRepository.getMessageByUuid(messageUuid)
                ?: throw NullPointerException("Message with uuid not found")
            if (messageEntity.sendStatus == MessageSendStatus.Sending.value) return@withContext SendMessageResult.Failed(Exception("Message sending still in progress"))

            messagesRepository.updateMessageByUuid(
                messageEntity.copy(
                    sendStatus = MessageSendStatus.Sending.value
                )
            )

            val clientIdentity = conversationsClientManager.getConversationsClient().myIdentity

            val newMessage = conversationsClientManager
                .getConversationsClient()
                .getConversation(conversationSid)
                .sendMessage {
                    // Stored attributes are parsed again as JSON. An unparsable string throws,
                    // which marks the row Error.
                    attributes = Attributes(JSONObject(messageEntity.attributes))
                    body = messageEntity.bodyText
                }

            val sound = newMessage.toEntity(clientIdentity!!, messageEntity.uuid)
            messagesRepository.updateMessageByUuid(sound)

            return@withContext SendMessageResult.Sent(sound.sid)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            runCatching {
                messagesRepository.updateMessageStatus(messageUuid, MessageSendStatus.Error)
            }
            return@withContext SendMessageResult.Failed(e)
        }
    }
    /**
     * Sends a new media message. `uri` is saved on the local row, while the bytes are read from
     * mediaFile.
     */
    suspend fun sendMediaMessage(
        uri: String,
        mediaFile: File,
        filename: String?,
        mimeType: String,
        messageUuid: String,
    ): SendMessageResult = withContext(ioDispatcher) {
        try {
            val clientIdentity = conversationsClientManager.getConversationsClient().myIdentity
            val conversation = conversationsClientManager
                .getConversationsClient()
                .getConversation(conversationSid)
            // The participant lookup runs before the local row is inserted. If it throws, the
            // catch block updates the status for a UUID that may not yet be stored.
            val participantSid = conversation.getParticipantByIdentity(clientIdentity).sid
            val messageAttributes = createMessageAttributes(
                MessageType.Media,
                messageUuid,
                clientConversationRepository.clientName
            )
            // Stored as "sending" before the upload; the server copy replaces it once sent
            val messageEntity = MessageEntity(
                "",
                messageUuid,
                conversationSid,
                participantSid,
                MessageType.Media.value,
                clientIdentity!!,
                Date().time,
                "",
                -1L,
                messageAttributes.jsonObjectAsString,
                MessageDirection.Outgoing.value,
                MessageSendStatus.Sending.value,
                filename,
                mimeType,
                uri,
            )
            // Inserting before the upload makes the message visible locally while the upload is in
            // progress.
            messagesRepository.insertMessage(messageEntity)

            // The stream is opened only after the row exists and is closed once the send finishes.
            val sentMessage = FileInputStream(mediaFile).use { input ->
                conversation.sendMessage {
                    attributes = messageAttributes
                    addMedia(input, mimeType, filename)
                }
            }

            // Reusing messageUuid ties the server entity to the row inserted above.
            val sentEntity = sentMessage.toEntity(clientIdentity!!, messageUuid)
            messagesRepository.updateMessageByUuid(sentEntity)
            return@withContext SendMessageResult.Sent(sentEntity.sid)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any failure after the insert leaves that row in Error, so retrySendMediaMessage can
            // pick it up later.
            runCatching { messagesRepository.updateMessageStatus(messageUuid, MessageSendStatus.Error) }
            return@withContext SendMessageResult.Failed(e)
        }
    }
    /**
     * Sends a new text message. The tracking source falls back to clientName when it is null or
     * empty: "" gives clientName, while "widget" is kept as is.
     */
    suspend fun sendTextMessage(
        text: String,
        messageUuid: String,
        trackingSource: String? = null,
    ): SendMessageResult = withContext(ioDispatcher) {
        try {
            val clientIdentity = conversationsClientManager.getConversationsClient().myIdentity
            val conversation = conversationsClientManager
                .getConversationsClient()
                .getConversation(conversationSid)
            val participantSid = conversation.getParticipantByIdentity(clientIdentity).sid
            val messageAttributes = createMessageAttributes(
                MessageType.Text,
                messageUuid,
                trackingSource?.takeIf { it.isNotEmpty() } ?: clientConversationRepository.clientName
            )
            // Stored as "sending" before the send; the server copy replaces it once sent
            val messageEntity = MessageEntity(
                "",
                messageUuid,
                conversationSid,
                participantSid,
                MessageType.Text.value,
                clientIdentity!!,
                Date().time,
                text,
                -1L,
                messageAttributes.jsonObjectAsString,
                MessageDirection.Outgoing.value,
                MessageSendStatus.Sending.value,
            )
            messagesRepository.insertMessage(messageEntity)

            // The attributes sent are the same object that was serialized into the local row, so a
            // later retry sends identical attributes.
            val sentMessage = conversation.sendMessage {
                attributes = messageAttributes
                body = text
            }

            // Overwrites the pending row, matched by UUID, with the server's version.
            val sentEntity = sentMessage.toEntity(clientIdentity!!, messageUuid)
            messagesRepository.updateMessageByUuid(sentEntity)
            return@withContext SendMessageResult.Sent(sentEntity.sid)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The row is marked Error, but only as a best effort; the original exception is what
            // the caller receives.
            runCatching { messagesRepository.updateMessageStatus(messageUuid, MessageSendStatus.Error) }
            return@withContext SendMessageResult.Failed(e)
        }
    }
    /**
     * Sends a typing indicator for the conversation. Any failure except cancellation is only
     * logged.
     */
    suspend fun typing() {
        try {
            conversationsClientManager
                .getConversationsClient()
                .getConversation(conversationSid)
                .typing()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            messagingLog.w(e, "Add typing indicator failed")
        }
    }
}
