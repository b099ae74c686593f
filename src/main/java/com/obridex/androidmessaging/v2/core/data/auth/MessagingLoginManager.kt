/*
 * Signs a messaging user in and out by coordinating the user store, the conversations client, the
 * event subscription, the external conversation data source and the local database purge. Both
 * operations run on the IO dispatcher. They return a Result whose value is isLoggedIn after login,
 * or its negation after logout. Failures are logged as analytics events and rethrown only when
 * they are cancellations.
 */
package com.obridex.androidmessaging.v2.core.data.auth

import com.obridex.androidmessaging.v2.core.data.analytics.MessagingAnalyticsLogger
import com.obridex.androidmessaging.v2.core.data.analytics.messagingLog
import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientManager
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationDataSource
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository
import com.obridex.androidmessaging.v2.core.data.model.MessagingUser
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

@Instrumented
class MessagingLoginManager(
    private val conversationsClientManager: ConversationsClientManager,
    private val authenticationRepository: MessagingAuthenticationRepository,
    private val clientConversationRepository: ClientConversationRepository,
    private val conversationsRepository: ConversationsRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val logOutUseCase: LogOutUseCase,
    private val messagingAnalyticsLogger: MessagingAnalyticsLogger,
) {

    /**
     * Both a created client and a stored user are required. Login stores the user before creating
     * the client, so this turns true only once creation succeeds.
     */
    fun isLoggedIn(): Boolean =
        conversationsClientManager.isClientCreated() && !authenticationRepository.isEmpty()

    suspend fun login(
        messagingUser: MessagingUser,
        clientConversationDataSource: ClientConversationDataSource,
    ): Result<Boolean> = withContext(ioDispatcher) {
        clientConversationRepository.dataSource = clientConversationDataSource
        messagingLog.d("Signing in to Messaging...")

        // The user is stored first so that isLoggedIn in the map step sees it. If client creation
        // fails, the user stays set.
        authenticationRepository.setCurrentUser(messagingUser)

        // A successful create becomes a success carrying isLoggedIn, and a failed one keeps its
        // exception. For example, a working client with a stored user yields success(true).
        val loginResult = conversationsClientManager
            .create(messagingUser.id)
            .map {
                isLoggedIn()
            }

        if (loginResult.isSuccess) {
            conversationsRepository.subscribeToConversationsClientEvents()
        }

        loginResult.exceptionOrNull()?.let { exception ->
            messagingAnalyticsLogger.logEvent(
                "MESSAGING_STATE",
                mapOf(
                    "status" to "LOG_IN_ERROR",
                    "error" to exception.message.toString(),
                    "spId" to messagingUser.id,
                )
            )

            // Cancellation is rethrown after logging so the coroutine's cancellation propagates
            // instead of being returned as a failed Result.
            if (exception is CancellationException) throw exception

            messagingLog.e(exception, "Sign in to Messaging failed")
        }

        return@withContext loginResult
    }

    suspend fun logout(): Result<Boolean> = withContext(ioDispatcher) {
        messagingLog.d("Signing out from Messaging...")

        // The steps run in order, and the first exception skips the rest. For example, a shutdown
        // failure leaves the data source set and the database unpurged.
        val logoutResult = runCatching {
            authenticationRepository.clearCurrentUser()
            conversationsRepository.unsubscribeFromConversationsClientEvents()
            conversationsClientManager.shutdown()
            clientConversationRepository.dataSource = null
            logOutUseCase.purgeDatabase()
        }.map {
            // The Result holds true only when the client is no longer created and no user remains.
            !isLoggedIn()
        }

        logoutResult.exceptionOrNull()?.let { exception ->
            messagingAnalyticsLogger.logEvent(
                "MESSAGING_STATE",
                mapOf(
                    "status" to "LOG_OUT_ERROR",
                    "error" to exception.message.toString()
                )
            )

            if (exception is CancellationException) throw exception

            messagingLog.e(exception, "Sign out from Messaging failed")
        }

        return@withContext logoutResult
    }
}
