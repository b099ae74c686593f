package com.obridex.androidmessaging.webservice

import android.content.ContentResolver
import android.graphics.Bitmap
import com.obridex.androidmessaging.manager.ConversationsClientUser
import com.obridex.androidmessaging.manager.MessagingManager
import com.obridex.androidmessaging.model.ConversationMessage
import com.obridex.androidmessaging.model.ConversationVO
import com.obridex.androidmessaging.safeGetLastMessages
import com.obridex.androidmessaging.safePrepareMessage
import com.obridex.androidmessaging.safeSetAllMessagesRead
import com.obridex.androidmessaging.toChatMessage
import com.obridex.androidmessaging.view.utils.ImageUtils
import com.norrino.library.utils.SchedulerProvider
import com.twilio.conversations.Attributes
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.CancellationToken
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.Message
import com.twilio.util.ErrorInfo
import org.json.JSONObject
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * Wraps one conversation. Construction registers its listener and hands this client to the
 * callbacks.
 */
class HAConversationsClient(
        entityId: String,
        val conversationVo: ConversationVO,
        private val conversation: Conversation,
        val chatClient: ConversationsClient,
        private val clientCallbacks: HAConversationsClientCallbacks,
        val messagingManager: MessagingManager,
        private val schedulerProvider: SchedulerProvider,
        private val contentResolver: ContentResolver
) : ConversationsClientUser {

    private val haConversationListener: HAConversationListener

    init {
        Timber.v("chat client init")
        // entityId acts as the listener's user id, so messages and typing from entityId count as
        // the user's own and are not forwarded.
        haConversationListener = HAConversationListener(entityId, clientCallbacks, conversation)
        // The callbacks receive the client before the listener is added, so no message or typing
        // event can reach them before onClientReady.
        clientCallbacks.onClientReady(this)
        conversation.addListener(haConversationListener)
    }

    /**
     * Order: the manager is told first, then the listener is removed, then onShutdown fires. No
     * events arrive after onShutdown.
     */
    fun shutdown() {
        messagingManager.haConversationsClientShutdown(this)
        conversation.removeListener(haConversationListener)
        clientCallbacks.onShutdown()
    }

    fun getMessages() {
        val chatMessages = ArrayList<ConversationMessage>()

        // The count is fetched first so that exactly that many latest messages are requested. A
        // null count requests 0 messages.
        conversation.getMessagesCount { l: Long? ->
            conversation.safeGetLastMessages(l?.toInt()?:0) {
                // Null entries are skipped. onMessagesLoaded is called even when the list is
                // empty.
                it?.forEach { message ->
                            message?.let { chatMessages.add(it.toChatMessage()) }
                        }
                clientCallbacks.onMessagesLoaded(chatMessages)
                    }
        }
        }

    fun sendMessage(conversationMessage: ConversationMessage, message: String) {
        // This branch attaches only the image. The message text argument is not sent with it.
        if (conversationMessage.mediaUri != null) {
            var mediaFile: File? = null
            var mediaStream: FileInputStream? = null
            val mSendMessage: Conversation.UnsentMessage? = conversation.safePrepareMessage {
                val src = ImageUtils.decodeSampledBitmapFromUriForMemorySize(contentResolver, conversationMessage.mediaUri!!, 5)
                // The image is re-encoded as JPEG at quality 100 into a new temp file on every
                // send.
                val tmpFile = File.createTempFile("newImage_", ".jpg")
                mediaFile = tmpFile
                FileOutputStream(tmpFile).use { fos ->
                    src?.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                }
                val input = FileInputStream(tmpFile)
                mediaStream = input
                addMedia(input, "image/jpeg")
            }
            // A null UnsentMessage means preparation failed. In that case nothing is sent and the
            // handle stays null.
            val mCallbackHandle: CancellationToken? = mSendMessage?.send(object : CallbackListener<Message> {
                override
                fun onSuccess(message: Message) {
                    releaseMedia(mediaStream, mediaFile)
                    clientCallbacks.onMessageSent(conversationMessage, "sent", message?.sid)
                    // Every successful send marks the whole conversation read.
                    setMessagesRead()
                }

                override
                fun onError(errorInfo: ErrorInfo) {
                    clientCallbacks.onMessageSendError(conversationMessage, "not_sent")
                    releaseMedia(mediaStream, mediaFile)
                    Timber.e("Error sending MEDIA message: ${errorInfo?.message}")
                }
            })
            // A null handle is the only signal that preparation failed. The callback gets the same
            // "not_sent" status as a send error.
            if (mCallbackHandle == null) {
                clientCallbacks.onMessageSendError(conversationMessage, "not_sent")
                releaseMedia(mediaStream, mediaFile)
                Timber.e("Error sending MEDIA message: conversation not synced")
            }

            // build the params for sending a message
        } else {
            // These attributes tag the message as plain text from the mobile app.
            val chatAttributes = JSONObject()
            chatAttributes.put("MessageSource", "MOBILE_APP")
            chatAttributes.put("MessageType", "TEXT")

            val mSendMessage: Conversation.UnsentMessage? = conversation.safePrepareMessage {
                attributes = Attributes(chatAttributes)
                body = message
            }

            val mCallbackHandle: CancellationToken? = mSendMessage?.send(object : CallbackListener<Message> {
                override
                fun onSuccess(message: Message) {
                    clientCallbacks.onMessageSent(conversationMessage, "sent", message?.sid)
                    setMessagesRead()
                }

                override
                fun onError(errorInfo: ErrorInfo) {
                    clientCallbacks.onMessageSendError(conversationMessage, "not_sent")
                    Timber.e("Error sending NORMAL message: ${errorInfo?.message}")
                }
            })
            // Same rule as the media branch: no prepared message means no send, reported as
            // "not_sent".
            if (mCallbackHandle == null) {
                clientCallbacks.onMessageSendError(conversationMessage, "not_sent")
                Timber.e("Error sending NORMAL message: conversation not synced")
            }

        }
    }

    fun getUnconsumedMessages() {
        conversation.getUnreadMessagesCount(object : CallbackListener<Long?> {
            override
            fun onSuccess(aLong: Long?) {
                // The count may be null and is passed on unchanged.
                clientCallbacks.setUnconsumedMessages(aLong)
            }

            override
            fun onError(errorInfo: ErrorInfo) {
                clientCallbacks.errorUnconsumedMessages(errorInfo)
            }

        })
    }

    fun setMessagesRead() {
        Timber.d("setMessagesRead")
        // The result is only logged. A failure here never reaches the callbacks.
        conversation.safeSetAllMessagesRead(object : CallbackListener<Long> {
            override
            fun onSuccess(aLong: Long) {
                Timber.d("setMessagesRead: unread message count=" + aLong)
            }

            override
            fun onError(errorInfo: ErrorInfo) {
                Timber.d("setMessagesRead failed: " + errorInfo)
            }
        })
    }

    fun typing() {
        conversation.typing()
    }

    private fun releaseMedia(stream: FileInputStream?, file: File?) {
        runCatching { stream?.close() }
        file?.delete()
    }

    override
    /**
     * Callbacks receive onShutdown first, through shutdown(), and then onClientShutdown.
     */
    fun onClientShutdown() {
        shutdown()
        clientCallbacks.onClientShutdown()
    }
}
