/*
 * Retries messaging login for one caller at a time. It does nothing when a conversations client
 * already exists, when the authentication repository is empty, when a login is already active, or
 * when another retry is running. Otherwise it loads the current user and data source, calls login
 * on the IO dispatcher, and returns the outcome as a Result.
 */
package com.obridex.androidmessaging.v2.core.domain

import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository
import com.obridex.androidmessaging.v2.core.data.auth.MessagingLoginManager
import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientManager
import com.obridex.androidmessaging.v2.core.data.error.MessagingError
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository
import com.newrelic.agent.android.instrumentation.Instrumented

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Re-runs messaging login logic when a previous login attempt failed.
 */
@Instrumented
class RetryMessagingLoginUseCase(
    private val messagingLoginManager: MessagingLoginManager,
    private val authenticationRepository: MessagingAuthenticationRepository,
    private val clientConversationRepository: ClientConversationRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val conversationsClientManager: ConversationsClientManager
) {
    /**
     * Guards against concurrent retries: compareAndSet lets only one caller through, and both
     * result branches reset it to false.
     */
    private val isRunning = AtomicBoolean(false)

    /**
     * True only when stored authentication exists but the login manager reports no active login.
     */
    val shouldRetry: Boolean
        get() = !authenticationRepository.isEmpty() &&
            !messagingLoginManager.isLoggedIn()

    suspend operator fun invoke(): Result<Boolean> = withContext(ioDispatcher) {
        // Every skip case, including a retry already in progress, returns success(true), so
        // callers cannot tell a skip from a real login.
        if (conversationsClientManager.isClientCreated() || !shouldRetry || !isRunning.compareAndSet(false, true)) {
            return@withContext Result.success(true)
        }

        // A null user or data source becomes an IllegalArgumentException that is captured in the
        // Result rather than thrown to the caller.
        val result = runCatching {
            val authedUser = authenticationRepository.getCurrentUser()
                ?: throw IllegalArgumentException("Authed user is required for login retry")
            val dataSource = clientConversationRepository.dataSource
                ?: throw IllegalArgumentException("Client conversation data source is required for login retry")
            Pair(authedUser, dataSource)
        }.mapCatching { (authedUser, dataSource) ->
            val loggedIn = messagingLoginManager.login(authedUser, dataSource).getOrThrow()
            // A login that completes with false becomes a ClientInitFailed failure, so a
            // successful Result from this path always carries true.
            if (!loggedIn) {
                throw MessagingError.ClientInitFailed()
            }

            loggedIn
        }

        result.onSuccess {
            isRunning.set(false)
        }

        // Cancellation is rethrown so coroutine cancellation reaches the caller; every other error
        // is returned as a failed Result.
        result.onFailure { error ->
            isRunning.set(false)
            if (error is CancellationException) {
                throw error
            }
        }

        return@withContext result
    }
}
