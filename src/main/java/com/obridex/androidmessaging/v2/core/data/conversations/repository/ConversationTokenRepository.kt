package com.obridex.androidmessaging.v2.core.data.conversations.repository

import com.obridex.androidmessaging.v2.core.data.analytics.messagingLog
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository
import java.util.concurrent.CancellationException
import kotlin.Result
import kotlinx.coroutines.flow.first

/**
 * [ConversationTokenRepository] is responsible for fetching the conversation access token.
 * It does not hold the updated token.
 */
class ConversationTokenRepository(
    private val clientConversationRepository: ClientConversationRepository
) {
    /**
     * Obtains new conversation access token.
     *
     * @return a [Result] object containing the token when success; otherwise,
     *         the failure that occurred. A [CancellationException] is rethrown
     *         instead of being returned.
     */
    suspend fun getToken(): Result<String> {
        val dtoResult = runCatching {
            messagingLog.d("Fetching Messaging token...")
            // Only the first emission is used. getOrThrow turns a failed inner Result into a throw
            // that runCatching captures.
            clientConversationRepository.getConversationToken().first().getOrThrow()
        }
        // mapCatching also records a throw while reading the token as a failure.
        val tokenResult = dtoResult.mapCatching {
            it.token
        }
        if (tokenResult.isSuccess) {
            messagingLog.d("Messaging token fetch success!")
        }
        tokenResult.exceptionOrNull()?.let {
            // runCatching also swallows coroutine cancellation. Rethrowing keeps cancellation
            // working instead of logging it as a failed fetch.
            if (it is CancellationException) throw it
            messagingLog.e(it, "Messaging token fetch failed!")
        }
        return tokenResult
    }
}
