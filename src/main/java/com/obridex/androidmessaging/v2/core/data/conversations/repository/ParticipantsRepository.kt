/*
 * Serves a conversation's participants by pairing cached rows with the status of a fetch from the
 * Twilio Conversations client. fetchParticipants loads the conversation, waits for it to sync,
 * resolves each participant's User under a shared rate limiter, writes one entity per participant
 * through the DAO and reports Fetching, Complete or Error. The public getters combine a DAO flow
 * with that status flow, so each emitted result pairs the latest cached value with the latest
 * fetch status. The extension on Participant turns the SDK's callback into a suspend call.
 */
package com.obridex.androidmessaging.v2.core.data.conversations.repository

import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Participant
import com.twilio.conversations.User
import com.twilio.util.ErrorInfo
import com.twilio.util.TwilioException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import com.obridex.androidmessaging.v2.core.data.RateLimiter
import com.obridex.androidmessaging.v2.core.data.analytics.messagingLog
import com.obridex.androidmessaging.v2.core.data.cache.AngiMessagingDatabase
import com.obridex.androidmessaging.v2.core.data.cache.dao.ParticipantsDao
import com.obridex.androidmessaging.v2.core.data.cache.entity.ParticipantEntity
import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientManager
import com.obridex.androidmessaging.v2.core.data.model.RepositoryRequestStatus
import com.obridex.androidmessaging.v2.core.data.model.RepositoryResult
import com.obridex.androidmessaging.v2.core.data.toEntity
import com.twilio.conversations.extensions.ChannelType
import com.twilio.conversations.extensions.getChannelType
import com.twilio.conversations.extensions.getConversation
import com.twilio.conversations.extensions.waitForSynchronization
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Suspends until the SDK calls back; an ErrorInfo is rethrown as TwilioException in the caller.
 */
internal suspend fun Participant.getAndSubscribeUser(): User {
    return suspendCancellableCoroutine { continuation ->
        getAndSubscribeUser(object : CallbackListener<User> {
            override fun onError(errorInfo: ErrorInfo) {
                continuation.resumeWithException(TwilioException(errorInfo))
            }

            override fun onSuccess(user: User) {
                continuation.resume(user)
            }
        })
    }
}

class ParticipantsRepository(
    private val conversationsClientManager: ConversationsClientManager,
    private val cache: AngiMessagingDatabase,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * One limiter per repository, so fetches running at once from several flows share it.
     */
    private val rateLimiter = RateLimiter(100, 1.toDuration(DurationUnit.SECONDS))

    /**
     * Asks the database for the DAO on each access instead of holding one.
     */
    private val participantsDao: ParticipantsDao
        get() = cache.participantsDao()

    /**
     * Cold flow, so each collector runs its own full fetch. Any exception, including a failed user
     * lookup, ends the flow with Error, and rows written before it stay in the cache.
     */
    private fun fetchParticipants(conversationSid: String): Flow<RepositoryRequestStatus> = flow {
        emit(RepositoryRequestStatus.Fetching)

        val conversationsClient = conversationsClientManager.getConversationsClient()
        val conversation = conversationsClient.getConversation(conversationSid)
        // The participants list is read only after this wait.
        conversation.waitForSynchronization()

        for (participant in conversation.participantsList) {

            val user: User? =
                when (participant.getChannelType()) {
                    ChannelType.Chat, ChannelType.Sms -> {
                        // The local user is already on the client; others are fetched under the rate limit.
                        if (participant.identity == conversationsClient.myIdentity) {
                            conversationsClient.myUser
                        } else {
                            rateLimiter.awaitRateLimit()
                            participant.getAndSubscribeUser()
                        }
                    }
                    else -> {
                        messagingLog
                            .i(
                                "Unsupported conversation participant type = ${participant.getChannelType()}"
                            )
                        null
                    }
                }
            // Each row is written as soon as its user is known, so the DAO flow can emit partial
            // lists before Complete.
            participantsDao.insertOrReplace(
                participant = participant.toEntity(user = user)
            )
        }

        emit(RepositoryRequestStatus.Complete)
    }.catch { error ->
        emit(RepositoryRequestStatus.Error(error))
    }

    /**
     * Falls back to an empty string when the client has no identity.
     */
    suspend fun getIdentity(): String {
        val conversationsClient = conversationsClientManager.getConversationsClient()
        return conversationsClient.myIdentity ?: ""
    }

    /**
     * With shouldFetchAndSync false, the cached value is paired with Complete and nothing is
     * fetched. combine emits only once both sides have emitted.
     */
    fun getParticipantByIdentity(
        conversationSid: String,
        identity: String,
        shouldFetchAndSync: Boolean = true
    ): Flow<RepositoryResult<ParticipantEntity?>> = combine(
        participantsDao.getParticipantByIdentity(conversationSid, identity)
            .flowOn(ioDispatcher),
        if (shouldFetchAndSync) {
            fetchParticipants(conversationSid)
        } else {
            flowOf(RepositoryRequestStatus.Complete)
        }.flowOn(ioDispatcher)
    ) { participant, fetchStatus ->
        RepositoryResult(participant, fetchStatus)
    }

    /**
     * Always starts a fetch, so every new collector fetches the participants again.
     */
    fun getParticipants(conversationSid: String): Flow<RepositoryResult<List<ParticipantEntity>>> = combine(
        participantsDao.getAllParticipants(conversationSid)
            .flowOn(ioDispatcher),
        fetchParticipants(conversationSid)
            .flowOn(ioDispatcher)
    ) { participants, fetchStatus ->
        RepositoryResult(participants, fetchStatus)
    }
}
