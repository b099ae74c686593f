/*
 * Recovers the messaging session when the Conversations client reports a token update failure, by
 * logging out and back in as the user built from the stored sp info. observeMessagingTokenUpdates
 * subscribes to the manager's failure flow in the external scope. Each emitted error runs
 * onUpdateTokenFailed on the IO dispatcher, which runs the attempt-and-retry sequence to
 * completion before the next emission is handled.
 */
package com.norrino.pros.messaging.v2.data.client

import com.obridex.androidmessaging.v2.core.data.analytics.messagingLog
import com.obridex.androidmessaging.v2.core.data.auth.MessagingLoginManager
import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientManager
import com.obridex.androidmessaging.v2.core.data.error.MessagingError
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationDataSource
import com.obridex.androidmessaging.v2.core.data.model.MessagingUser
import com.norrino.library.utils.DefaultDispatcherProvider
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.messaging.v2.data.auth.toMessagingUser
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.ApplicationScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Observes [ConversationsClientManager.onUpdateTokenFailure] and re-initialises
 * the Conversations client by logging out and logging back in with the current
 * user. Failed attempts are retried after delays of 1s, 5s and 15s, up to
 * [MAX_RETRIES] retries.
 */
class ConversationsClientTokenUpdateObserver(
    private val conversationsClientManager: ConversationsClientManager,
    private val clientConversationDataSource: ClientConversationDataSource,
    private val messagingLoginManager: MessagingLoginManager,
    private val spInfoManager: SpInfoManager,
    private val externalScope: CoroutineScope = ApplicationScope.scope,
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider
) {

    /**
     * Holds the current subscription so a repeated call can cancel it first; it is null until
     * observeMessagingTokenUpdates runs.
     */
    private var tokenUpdateObservationJob: Job? = null

    /**
     * Any exception thrown while reading or converting the sp info is swallowed and becomes null,
     * which the retry logic treats as a failed attempt.
     */
    private fun getCurrentUser(): MessagingUser? = try {
        spInfoManager.requireSpInfo().toMessagingUser()
    } catch (e: Exception) {
        null
    }

    fun observeMessagingTokenUpdates() {
        // Cancelling the previous job keeps repeated calls from collecting the same failures twice
        // and running parallel re-inits.
        tokenUpdateObservationJob?.cancel()
        // flowOn sits after onEach, so the handler itself runs on the IO dispatcher, while
        // launchIn ties the job's lifetime to externalScope.
        tokenUpdateObservationJob = conversationsClientManager.onUpdateTokenFailure
            .onEach(::onUpdateTokenFailed)
            .flowOn(dispatcherProvider.io)
            .launchIn(externalScope)
    }

    private suspend fun onUpdateTokenFailed(tokenUpdateError: Throwable) {
        messagingLog.w(tokenUpdateError, "Conversations token update failed, attempting re-init")
        var shouldRetry = true
        var failedAttempts = 0
        // If logout fails, login is skipped and nothing is logged, but the attempt still counts as
        // a failure and leads to a retry.
        val firstAttempt = messagingLoginManager.logout()

        if (firstAttempt.isSuccess) {
            val currentUser = getCurrentUser()
            when {
                currentUser != null -> {
                    val loginResult = messagingLoginManager.login(
                        messagingUser = currentUser,
                        clientConversationDataSource = clientConversationDataSource
                    )
                    if (loginResult.isSuccess) {
                        messagingLog.w("Conversations token update retry successful")
                        // Only a successful login stops the sequence; a failed logout, failed
                        // login or missing user all leave shouldRetry true.
                        shouldRetry = false
                    }
                    loginResult.exceptionOrNull()?.let {
                        messagingLog.w(
                            it,
                            "Conversations token update retry failed"
                        )
                    }
                }

                else -> {
                    // With no current user, a MessagingError.Unauthorized is logged and the
                    // sequence keeps retrying, since the user may become available later.
                    messagingLog.w(
                        MessagingError.Unauthorized(),
                        "Conversations token update retry failed"
                    )
                }
            }
        }

        // The counter is incremented even after a success, which is harmless because shouldRetry
        // is already false and the loop is skipped.
        failedAttempts++
        if (failedAttempts > MAX_RETRIES) {
            shouldRetry = false
        }

        while (shouldRetry) {
            // The counter is 1, 2 and 3 on the three loop passes, giving waits of 1s, 5s and 15s;
            // the else branch is only reached at 3.
            val delayTime = when (failedAttempts) {
                1 -> 1_000L
                2 -> 5_000L
                else -> 15_000L
            }
            delay(delayTime)

            val logoutResult = messagingLoginManager.logout()
            if (logoutResult.isSuccess) {
                val currentUser = getCurrentUser()
                when {
                    currentUser != null -> {
                        val retryResult = messagingLoginManager.login(
                            messagingUser = currentUser,
                            clientConversationDataSource = clientConversationDataSource
                        )
                        if (retryResult.isSuccess) {
                            messagingLog.w("Conversations token update retry successful")
                            shouldRetry = false
                        }
                        retryResult.exceptionOrNull()?.let {
                            messagingLog.w(
                                it,
                                "Conversations token update retry failed"
                            )
                        }
                    }

                    else -> {
                        messagingLog.w(
                            MessagingError.Unauthorized(),
                            "Conversations token update retry failed"
                        )
                    }
                }
            }

            // After the third retry the counter reaches 4, which exceeds MAX_RETRIES, so at most
            // four attempts are made in total.
            failedAttempts++
            if (failedAttempts > MAX_RETRIES) {
                shouldRetry = false
            }
        }
    }

    private companion object {
        /**
         * Counts retries after the initial attempt.
         */
        const val MAX_RETRIES = 3
    }
}
