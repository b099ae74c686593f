/*
 * Suspend wrappers turn the client's callback-based count queries into coroutine results: each
 * resumes with the count, or throws a TwilioException built from the error info. The repository
 * keeps a local database in step with the Conversations client. Client-level and per-conversation
 * listeners pass events onto a supervised IO scope, so each event handler runs in its own
 * coroutine. getConversations follows the current user and pairs that user's cached rows with the
 * status of a fetch that inserts the client's conversations. getConversation pairs one cached row
 * with a fetch that refreshes it through insertOrUpdateConversation. Client events arrive only
 * after subscribeToConversationsClientEvents has run. unsubscribeFromConversationsClientEvents
 * removes both kinds of listener again.
 */
package com.obridex.androidmessaging.v2.core.data.conversations.repository

import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository
import com.obridex.androidmessaging.v2.core.data.cache.AngiMessagingDatabase
import com.obridex.androidmessaging.v2.core.data.cache.dao.ConversationsDao
import com.obridex.androidmessaging.v2.core.data.cache.entity.ConversationEntity
import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientManager
import com.obridex.androidmessaging.v2.core.data.error.MessagingError
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository
import com.obridex.androidmessaging.v2.core.data.messages.repository.MessagesRepository
import com.obridex.androidmessaging.v2.core.data.model.MessagingUser
import com.obridex.androidmessaging.v2.core.data.model.RepositoryRequestStatus
import com.obridex.androidmessaging.v2.core.data.model.RepositoryResult
import com.obridex.androidmessaging.v2.core.data.toEntity
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationListener
import com.twilio.conversations.ConversationsClientListener
import com.twilio.conversations.Message
import com.twilio.conversations.Participant
import com.twilio.conversations.extensions.getConversation
import com.twilio.conversations.extensions.getUnreadMessagesCount
import com.twilio.conversations.extensions.waitForSynchronization
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import com.twilio.util.ErrorInfo
import com.twilio.util.TwilioException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Returns the message count of this conversation
 */
suspend fun Conversation.getMessageCount() = suspendCancellableCoroutine<Long> { continuation ->
    getMessagesCount(object : CallbackListener<Long> {
        override fun onSuccess(messageCount: Long) {
            continuation.resume(messageCount)
        }

        // The failure comes out as a thrown TwilioException at the suspension point, so a caller
        // such as insertOrUpdateConversation stops at that step.
        override fun onError(errorInfo: ErrorInfo) {
            continuation.resumeWithException(TwilioException(errorInfo))
        }
    })
}


/**
 * Returns the participant count of this conversation
 */
private suspend fun Conversation.getParticipantCount() = suspendCancellableCoroutine<Long> { continuation ->
    getParticipantsCount(object : CallbackListener<Long> {
        override fun onSuccess(memberCount: Long) {
            continuation.resume(memberCount)
        }

        // Same error path as getMessageCount: the error info is wrapped in a TwilioException and
        // thrown from the suspended call.
        override fun onError(errorInfo: ErrorInfo) {
            continuation.resumeWithException(TwilioException(errorInfo))
        }
    })
}

/**
 * Caches the signed-in user's conversations (with their unread counts), their participants and messages from the
 * Conversations client, and keeps the cache in step with the client's events.
 */
class ConversationsRepository(
    internal val conversationsClientManager: ConversationsClientManager,
    angiMessagingDatabase: AngiMessagingDatabase,
    private val authenticationRepository: MessagingAuthenticationRepository,
    private val messagesRepository: MessagesRepository,
    internal val clientConversationRepository: ClientConversationRepository,
    internal val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    internal val cache: AngiMessagingDatabase = angiMessagingDatabase
    /**
     * A getter, so the DAO is asked from the database on every access rather than held in a field.
     */
    internal val conversationsDao: ConversationsDao
        get() = cache.conversationsDao()

    /**
     * With SupervisorJob, one failed handler does not cancel the scope or the handlers launched
     * after it. An uncaught exception goes to the logging handler.
     */
    private val repositoryScope =
        CoroutineScope(ioDispatcher + SupervisorJob() + ConversationsRepositoryLaunchExceptionHandler())

    /**
     * Listener callbacks return at once and the work runs later on the IO dispatcher. Handlers for
     * close events may therefore finish in a different order from the events.
     */
    private fun launch(block: suspend () -> Unit) {
        repositoryScope.launch { block() }
    }

    /**
     * Message events are passed to messagesRepository directly on the callback's thread.
     * Participant and typing events are launched on repositoryScope.
     */
    private val conversationListener = object : ConversationListener {
        override fun onMessageAdded(message: Message) = messagesRepository.addMessage(message)
        override fun onMessageUpdated(message: Message, reason: Message.UpdateReason) =
            messagesRepository.addMessage(message)
        override fun onParticipantAdded(participant: Participant) = launch { participantSync2(participant) }
        override fun onParticipantUpdated(participant: Participant, reason: Participant.UpdateReason) =
            launch { participantSync3(participant) }
        override fun onParticipantDeleted(participant: Participant) = launch { participantRemoved(participant) }
        override fun onTypingStarted(conversation: Conversation, participant: Participant) =
            launch { participantTypingStarted(participant) }
        override fun onTypingEnded(conversation: Conversation, participant: Participant) =
            launch { resetTypingState(participant) }
    }

    /**
     * Every client-level event is handled in a new coroutine on repositoryScope.
     */
    private val clientListener = object : ConversationsClientListener {
        override fun onConversationAdded(conversation: Conversation) = launch { clientConversationSync1(conversation) }
        override fun onConversationUpdated(conversation: Conversation, updateReason: Conversation.UpdateReason) =
            launch { clientConversationSync2(conversation) }
        override fun onConversationDeleted(conversation: Conversation) = launch { clientConversationDelete(conversation) }
        override fun onConversationSynchronizationChange(conversation: Conversation) =
            launch { clientConversationSync4(conversation) }
    }

    /**
     * Suspends until the manager supplies a client; events fired before this call are not
     * received.
     */
    suspend fun subscribeToConversationsClientEvents() {
        conversationsClientManager.getConversationsClient().addListener(clientListener)
    }

    /**
     * Not suspending: it reads the current clientFlow value, so if no client exists yet nothing is
     * removed.
     */
    fun unsubscribeFromConversationsClientEvents() {
        conversationsClientManager.clientFlow.value?.let { client ->
            client.removeListener(clientListener)
            client.myConversations.forEach { it.removeListener(conversationListener) }
        }
    }

    /**
     * Stores the conversation (kept if already cached) with its counts and last message, and
     * listens to its events.
     */
    internal suspend fun insertOrUpdateConversation(conversationSid: String) {
        val conversation = conversationsClientManager.getConversationsClient().getConversation(conversationSid)
        // Waits for the conversation to synchronize, so that the entity and the counts below are
        // read from synchronized data.
        conversation.waitForSynchronization()
        // Removing first means that calling this again for the same conversation leaves one
        // registration rather than stacking listeners.
        conversation.removeListener(conversationListener)
        conversation.addListener(conversationListener)
        // The row is inserted before the count updates, because those updates target an existing
        // row by its sid.
        conversationsDao.insert(conversation.toEntity())
        conversationsDao.updateMessagesCount(conversationSid, conversation.getMessageCount())
        conversationsDao.updateParticipantCount(conversationSid, conversation.getParticipantCount())
        // Null until the user has read anything in it: counted as none unread.
        conversationsDao.updateUnreadMessagesCount(conversationSid, conversation.getUnreadMessagesCount() ?: 0L)
        messagesRepository.updateConversationLastMessage(conversationSid)
    }

    /** Fetches the signed-in user's conversations from the client into the cache. */
    private fun fetchConversations(user: MessagingUser?): Flow<RepositoryRequestStatus> = flow {
        emit(RepositoryRequestStatus.Fetching)
        // The throw is caught by catch below, so collectors see Fetching followed by whatever
        // emitFetchError emits, and never Complete.
        if (user == null) throw MessagingError.Unauthorized()
        val conversations = conversationsClientManager.getConversationsClient().myConversations
        emit(RepositoryRequestStatus.Subscribing)
        // A holder that insertConversations may fill with a final status. If it stays null,
        // Complete is emitted.
        val finalStatus = Ref.ObjectRef<RepositoryRequestStatus?>()
        // coroutineScope waits for every child started inside it, so the final status is emitted
        // only after all insert work ends.
        coroutineScope { insertConversations(conversations.map { it.toEntity() }, this@ConversationsRepository, finalStatus) }
        emit(finalStatus.element ?: RepositoryRequestStatus.Complete)
    }.catch { emitFetchError(it) }

    /** The signed-in user's cached conversations, as they are fetched. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getConversations(): Flow<RepositoryResult<List<ConversationEntity>>> =
        authenticationRepository.getCurrentUserAsFlow().flatMapLatest { user ->
            combine(
                when (user) {
                    is MessagingUser.Pro -> conversationsDao.getProConversations(user.id)
                    is MessagingUser.Consumer -> conversationsDao.getConsumerConversations(user.id)
                    // With no user the list is empty, and fetchConversations fails with
                    // Unauthorized. combine emits only after both flows have produced a value,
                    // then again on each change of either. flatMapLatest cancels the previous
                    // user's query and fetch when the user changes.
                    null -> flowOf(emptyList())
                }.flowOn(ioDispatcher),
                fetchConversations(user).flowOn(ioDispatcher),
            ) { conversations, status -> RepositoryResult(conversations, status) }
        }

    /** The cached conversation, while it is fetched and stored. */
    fun getConversation(conversationSid: String): Flow<RepositoryResult<ConversationEntity?>> = combine(
        conversationsDao.getConversation(conversationSid).flowOn(ioDispatcher),
        flow<RepositoryRequestStatus> {
            emit(RepositoryRequestStatus.Fetching)
            // Any exception from here, such as a TwilioException from a count query, skips
            // Complete and is routed to emitFetchError.
            insertOrUpdateConversation(conversationSid)
            emit(RepositoryRequestStatus.Complete)
        }.catch { emitFetchError(it) }.flowOn(ioDispatcher),
    ) { conversation: ConversationEntity?, status -> RepositoryResult(conversation, status) }
}
