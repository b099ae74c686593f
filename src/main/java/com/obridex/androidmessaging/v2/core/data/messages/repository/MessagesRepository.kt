/*
 * Keeps a local database cache of Twilio Conversations messages in step with the remote
 * conversation, and keeps each conversation's last-message summary current. Readers get cached
 * rows as flows, while getMessages pairs that cache flow with a one-shot remote fetch that writes
 * into the same table. The cache flow then re-emits once the fetched rows land. Write methods are
 * fire-and-forget jobs on a shared scope, and most of them end by recomputing the conversation
 * summary from the cache.
 */
package com.obridex.androidmessaging.v2.core.data.messages.repository

import com.obridex.androidmessaging.v2.core.data.analytics.messagingLog
import com.obridex.androidmessaging.v2.core.data.cache.AngiMessagingDatabase
import com.obridex.androidmessaging.v2.core.data.cache.dao.MessagesDao
import com.obridex.androidmessaging.v2.core.data.cache.entity.MessageEntity
import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientManager
import com.obridex.androidmessaging.v2.core.data.conversations.repository.getMessageCount
import com.obridex.androidmessaging.v2.core.data.model.MessageSendStatus
import com.obridex.androidmessaging.v2.core.data.model.RepositoryRequestStatus
import com.obridex.androidmessaging.v2.core.data.model.RepositoryResult
import com.obridex.androidmessaging.v2.core.data.toEntity
import com.twilio.conversations.Conversation
import com.twilio.conversations.Message
import com.twilio.conversations.extensions.getConversation
import com.twilio.conversations.extensions.getLastMessages
import com.twilio.conversations.extensions.waitForSynchronization
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MessagesRepository(
    private val conversationsClientManager: ConversationsClientManager,
    private val cache: AngiMessagingDatabase,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * The SupervisorJob keeps the scope alive when one launched write fails, so later writes still
     * run.
     */
    private val repositoryScope = CoroutineScope(ioDispatcher + SupervisorJob())
    private val messagesDao: MessagesDao
        get() = cache.messagesDao()

    /**
     * Cold flow that emits Fetching, then Complete, or Error in place of Complete. Any exception
     * from the client lookup, synchronization, fetch or insert is turned into Error instead of
     * being thrown to the collector.
     */
    private fun fetchMessages(
        conversationSid: String,
        fetch: suspend (conversation: Conversation) -> List<Message>
    ): Flow<RepositoryRequestStatus> = flow {
        emit(RepositoryRequestStatus.Fetching)

        val myIdentity = conversationsClientManager.getConversationsClient().myIdentity
        val conversation: Conversation =
            conversationsClientManager.getConversationsClient().getConversation(conversationSid)
        // Waits for the conversation to synchronize before calling fetch, so fetch reads from a
        // synchronized conversation.
        conversation.waitForSynchronization()

        val messages = fetch(conversation)
        val messageEntities = messages.map { it.toEntity(myIdentity) }

        messagesDao.insertOrReplace(messageEntities)

        // This guard stops a loop. updateConversationLastMessage fetches again when the cache is
        // empty, so an empty fetch calling it would fetch again.
        if (messageEntities.isNotEmpty()) {
            updateConversationLastMessage(conversationSid)
        }

        emit(RepositoryRequestStatus.Complete)
    }.catch {
        emit(RepositoryRequestStatus.Error(it))
    }

    /**
     * Wraps launch with block that calls exception handler
     */
    private fun launch(block: suspend CoroutineScope.() -> Unit): Job {
        // Uncaught exceptions from the block are logged here instead of reaching the scope.
        val handler = CoroutineExceptionHandler { _, exception ->
            messagingLog.e(exception, "Coroutine failed ${exception.localizedMessage}")
        }

        return repositoryScope.launch(handler, block = block)
    }

    internal fun addMessage(message: Message) {
        launch {
            val myIdentity = conversationsClientManager.getConversationsClient().myIdentity
            // Falls back to an empty UUID when the attributes hold no JSON object.
            val messageUUID = message.attributes.jsonObject?.optString("MessageUUID") ?: ""
            messagesDao.updateByUuidOrInsert(message.toEntity(myIdentity, messageUUID))
            updateConversationLastMessage(message.conversationSid)
        }
    }

    fun getMessageBySid(messageSid: String): Flow<MessageEntity> {
        return messagesDao.getMessageBySid(messageSid)
    }

    /**
     * Plain call rather than a Flow or suspend function, so it runs on the caller's thread.
     */
    fun getMessageByUuid(messageUuid: String): MessageEntity? {
        return messagesDao.getMessageByUuidSynchronously(messageUuid)
    }

    /**
     * combine emits only after both flows have emitted once, so the first result pairs the cached
     * list with Fetching. It emits again whenever either side changes.
     */
    fun getMessages(conversationSid: String): Flow<RepositoryResult<List<MessageEntity>>> {
        return combine(
            messagesDao.getMessagesSorted(conversationSid).flowOn(ioDispatcher),
            fetchMessages(conversationSid) { conversation ->
                return@fetchMessages conversation.getLastMessages(conversation.getMessageCount().toInt())
            }.flowOn(ioDispatcher)
        ) { cachedMessages, requestStatus ->
            RepositoryResult(
                cachedMessages,
                requestStatus
            )
        }
    }

    fun insertMessage(message: MessageEntity) {
        launch {
            messagesDao.insertOrReplace(message)
            updateConversationLastMessage(message.conversationSid)
        }
    }

    /**
     * If the cache holds a message, the summary is copied from it, with a null body stored as "".
     * Otherwise the last 10 messages are fetched and collected inline. That fetch re-enters this
     * method only if it stored rows, and the cache is no longer empty by then.
     */
    internal suspend fun updateConversationLastMessage(conversationSid: String) {
        val lastCachedMessage = messagesDao.getLastMessage(conversationSid)
        if (lastCachedMessage != null) {
            cache.conversationsDao().updateLastMessage(
                conversationSid,
                lastCachedMessage.bodyText ?: "",
                lastCachedMessage.sendStatus,
                lastCachedMessage.dateCreated
            )
        } else {
            fetchMessages(conversationSid) { conversation ->
                return@fetchMessages conversation.getLastMessages(10)
            }.collect()
        }
    }

    fun updateMessageByUuid(message: MessageEntity) {
        launch {
            messagesDao.updateByUuidOrInsert(message)
            updateConversationLastMessage(message.conversationSid)
        }
    }

    fun updateMessageStatus(messageUuid: String, sendStatus: MessageSendStatus) {
        launch {
            messagesDao.updateMessageStatus(messageUuid, sendStatus.value)
            // The row is read back to find its conversation. If no row has that UUID, the summary
            // is left unchanged.
            messagesDao.getMessageByUuidSynchronously(messageUuid)?.let { message ->
                updateConversationLastMessage(message.conversationSid)
            }
        }
    }
}
