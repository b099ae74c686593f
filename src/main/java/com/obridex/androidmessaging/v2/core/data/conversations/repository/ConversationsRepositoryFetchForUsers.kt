/*
 * Fetches the conversation between a pro and a consumer once and reports progress as
 * RepositoryRequestStatus values: Fetching, then Subscribing, then Complete. The inner flow is
 * forwarded with emitAll. Any exception it throws, including the unauthorized case, becomes a
 * final Error status.
 */
package com.obridex.androidmessaging.v2.core.data.conversations.repository

import com.obridex.androidmessaging.v2.core.data.error.MessagingError
import com.obridex.androidmessaging.v2.core.data.model.ConversationQueryParams
import com.obridex.androidmessaging.v2.core.data.model.MessagingUser
import com.obridex.androidmessaging.v2.core.data.model.RepositoryRequestStatus
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal suspend fun FlowCollector<RepositoryRequestStatus>.emitConversationsForUser(
    repository: ConversationsRepository,
    user: MessagingUser?,
    query: ConversationQueryParams.UserIds
) {
    emitAll(flow {
        emit(
            RepositoryRequestStatus.Fetching
        )
        // A missing user aborts before any lookup, and the catch below turns it into an Error, so
        // collectors see Fetching then Error.
        if (user == null) {
            throw MessagingError.Unauthorized()
        }
        // The lookup yields a Result; a failure is rethrown here
        val conversationDto = repository.clientConversationRepository
            .getConversationForUsers(
                proId = query.proId, consumerId = query.consumerId
            )
            .flowOn(repository.ioDispatcher)
            .first()
            .getOrThrow()

        emit(
            RepositoryRequestStatus.Subscribing
        )
        // Only the sid of the fetched conversation is passed on to be stored.
        repository.insertOrUpdateConversation(
            conversationDto.sid
        )

        emit(
            RepositoryRequestStatus.Complete
        )
    }.catch {
        emit(
            RepositoryRequestStatus.Error(it)
        )
    })
}
