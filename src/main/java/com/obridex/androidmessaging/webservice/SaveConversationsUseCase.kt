/*
 * Fetches the signed-in entity's conversations from the Twilio client and stores each one in
 * ConversationDao as a ConversationVO, blocking the calling thread throughout.
 * saveConversationsInBackground obtains a client, lists the conversations, and for each one can
 * fetch its last message before converting it through the companion's convertConversationToVO.
 * That conversion zips the conversation's message count with its unread count into one Single. A
 * callback overload lets callers outside Rx receive the same result through an MMCallbackListener.
 */
package com.obridex.androidmessaging.webservice

import android.content.Context
import com.obridex.androidmessaging.consumerId
import com.obridex.androidmessaging.getConversationsList
import com.obridex.androidmessaging.hasAlSp
import com.obridex.androidmessaging.manager.ConversationTokenManager
import com.obridex.androidmessaging.manager.MMCallbackListener
import com.obridex.androidmessaging.manager.MessagingConversationsClientFactory
import com.obridex.androidmessaging.manager.MsgConversationsClient
import com.obridex.androidmessaging.model.ConversationVO
import com.obridex.androidmessaging.persistence.dao.ConversationDao
import com.obridex.androidmessaging.spId
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Conversation
import com.twilio.conversations.Message
import com.twilio.util.ErrorInfo
import io.reactivex.Single
import timber.log.Timber

/**
 * Loads the conversations of the signed-in entity from the Twilio client and keeps them in the
 * legacy conversation cache (ConversationDao), one ConversationVO each.
 */
@Deprecated("Replaced by Messaging V2")
class SaveConversationsUseCase(
    private val context: Context,
    private val entityId: String,
    private val spHash: String,
    private val clientToken: ConversationTokenManager,
    private val memberType: ConversationParticipantType,
    private val conversationDao: ConversationDao,
    private val maxQueryChannels: Long,
    private val conversationTokenAl: String?,
) {
    /**
     * Each read calls getInstance with a newly built MsgConversationsClient, so callers read it
     * once and keep the result.
     */
    private val clientFactory: MessagingConversationsClientFactory
        get() = MessagingConversationsClientFactory.getInstance(MsgConversationsClient(maxQueryChannels, conversationTokenAl))

    /**
     * Blocks until every conversation is saved; a conversation that fails to convert is logged
     * and skipped. With [shouldLoadLastMessage] each one also keeps its last message's text and
     * date.
     */
    fun saveConversationsInBackground(shouldLoadLastMessage: Boolean = false) {
        // The same factory instance serves both fetching the client and converting each
        // conversation.
        val factory = clientFactory
        val conversations = factory.getClient(context.applicationContext, clientToken)
            .flatMap { client -> client.getConversationsList() }
            .blockingGet()
        Timber.d("Saving ${conversations.size} conversations of $entityId")
        conversations.forEach { conversation ->
            try {
                // Without this step lastMessage is null, so the stored texts are empty and both
                // dates are null.
                val lastMessage = if (shouldLoadLastMessage) lastMessageOf(conversation) else null
                // blockingGet rethrows a failed message count as an exception, so the catch below
                // skips only this conversation.
                conversationDao.save(convertConversationToVO(conversation, entityId, lastMessage, memberType, factory).blockingGet())
            } catch (e: Exception) {
                Timber.e(e, "Could not save conversation ${conversation.sid}")
            }
        }
    }

    /**
     * Asks for at most one message; a conversation with no messages gives an empty list and so
     * null.
     */
    private fun lastMessageOf(conversation: Conversation): Message? = Single.create<List<Message>> { emitter ->
        conversation.getLastMessages(1, object : CallbackListener<List<Message>> {
            override fun onSuccess(result: List<Message>) = emitter.onSuccess(result)
            // The Twilio error travels as its string inside a plain Throwable, which blockingGet
            // rethrows to the caller's catch.
            override fun onError(errorInfo: ErrorInfo) = emitter.onError(Throwable(errorInfo.toString()))
        })
    }.blockingGet().lastOrNull()

    companion object {
        /**
         * The conversation as the cache keeps it. [lastMessage], when given, supplies the last
         * message's text and date; the unread text is that text while anything is unread. The
         * other member's name is the friendly name of the participant who is not [entityId]
         * (a pro's customer or a consumer's pro, by [participantType]).
         */
        fun convertConversationToVO(
            conversation: Conversation,
            entityId: String,
            lastMessage: Message?,
            participantType: ConversationParticipantType,
            clientFactory: MessagingConversationsClientFactory,
        ): Single<ConversationVO> {
            // An error here fails the whole zip, and with it the conversion.
            val messagesCount = Single.create<Long> { emitter ->
                conversation.getMessagesCount(object : CallbackListener<Long> {
                    override fun onSuccess(result: Long) = emitter.onSuccess(result)
                    override fun onError(errorInfo: ErrorInfo) = emitter.onError(Throwable(errorInfo.toString()))
                })
            }
            val unreadCount = Single.create<Long> { emitter ->
                conversation.getUnreadMessagesCount(object : CallbackListener<Long?> {
                    override fun onSuccess(result: Long?) = emitter.onSuccess(result ?: 0L)
                    // A missing or failed unread count becomes 0, so it never fails the
                    // conversion; the row then looks fully read.
                    override fun onError(errorInfo: ErrorInfo) = emitter.onSuccess(0L)
                })
            }
            // Emits only after both counts arrive; each Single is subscribed when the zip is
            // subscribed.
            return Single.zip(messagesCount, unreadCount) { count, unread ->
                val otherIdentity = when (participantType) {
                    // Used only as a fallback for otherMemberName when no other participant is
                    // found below.
                    ConversationParticipantType.PRO -> conversation.consumerId
                    ConversationParticipantType.CONSUMER -> conversation.spId
                }
                // A substring match, so any identity containing entityId counts as this user; with
                // no participants, or only matching ones, other is null. Example: entityId "42"
                // with identities "sp_42" and "user_7" gives "user_7".
                val other = conversation.participantsList.firstOrNull { !it.identity.contains(entityId) }
                val lastText = lastMessage?.body.orEmpty()
                ConversationVO(
                    sid = conversation.sid,
                    spId = conversation.spId,
                    consumerId = conversation.consumerId,
                    friendlyName = conversation.friendlyName,
                    uniqueName = conversation.uniqueName,
                    messagesCount = count,
                    unreadMessagesCount = unread,
                    unreadMessageText = if (unread > 0) lastText else "",
                    otherMemberName = other?.identity ?: otherIdentity,
                    isAlSp = conversation.hasAlSp,
                    lastUnreadMessageDate = if (unread > 0) lastMessage?.dateCreatedAsDate else null,
                    lastMessageText = lastText,
                    lastMessageDate = lastMessage?.dateCreatedAsDate,
                )
            }
        }

        // Returns at once; the listener is called later, on whichever threads the Twilio callbacks
        // use, since no scheduler is set.
        fun convertConversationToVO(
            conversation: Conversation,
            entityId: String,
            lastMessage: Message?,
            participantType: ConversationParticipantType,
            listener: MMCallbackListener<ConversationVO>,
            clientFactory: MessagingConversationsClientFactory,
        ) {
            convertConversationToVO(conversation, entityId, lastMessage, participantType, clientFactory)
                .subscribe(
                    { listener.onSuccess(it) },
                    { listener.onError(ErrorInfo(0, it.message ?: it.toString())) },
                )
        }
    }
}
