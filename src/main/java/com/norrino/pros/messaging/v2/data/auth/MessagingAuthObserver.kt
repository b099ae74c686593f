/*
 * Runs messaging login and logout as coroutines on the injected scope's IO dispatcher. The two job
 * fields are the shared state: each logIn cancels the previous login job, and logOut first cancels
 * any pending login. A logout starts only when the manager reports a logged-in session. The
 * conversations client token is cleared only after that logout succeeds.
 */
package com.norrino.pros.messaging.v2.data.auth

import com.obridex.androidmessaging.v2.core.data.analytics.messagingLog
import com.obridex.androidmessaging.v2.core.data.auth.MessagingLoginManager
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationDataSource
import com.obridex.androidmessaging.v2.core.data.model.MessagingUser
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.messaging.v2.data.client.ConversationsClientTokenRepository

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Singleton
class MessagingAuthObserver @Inject constructor(
    messagingLoginManager : MessagingLoginManager,
    clientConversationDataSource : ClientConversationDataSource,
    conversationsClientTokenRepository : ConversationsClientTokenRepository,
    externalScope : CoroutineScope,
    dispatcherProvider : DispatcherProvider,
) {
    private val messagingLoginManager = messagingLoginManager
    private val clientConversationDataSource = clientConversationDataSource
    private val conversationsClientTokenRepository = conversationsClientTokenRepository
    private val externalScope = externalScope
    private val dispatcherProvider = dispatcherProvider
    /**
     * Kept so that a later logIn or logOut can cancel a login that is still in flight.
     */
    private var loginJob: Job? = null
    private var logoutJob: Job? = null

    fun logIn(entityId: Long) {
        loginJob?.cancel()
        loginJob = externalScope.launch(dispatcherProvider.IO) {
            runCatching {
                // The entity id is passed as its decimal string, so 42 becomes "42".
                messagingLoginManager.login(MessagingUser.Pro(entityId.toString()), clientConversationDataSource).onSuccess { result ->
                    messagingLog.d("Messaging logged in state = $result")
                }
            }.onFailure { error ->
                messagingLog.e(error, "Failed to login to Messaging")
            }
        }
    }

    fun logOut() {
        loginJob?.cancel()
        // This check runs on the caller's thread before anything is launched. If the manager is
        // not logged in, no logout starts and the token stays.
        if (messagingLoginManager.isLoggedIn()) {
            logoutJob?.cancel()
            logoutJob = externalScope.launch(dispatcherProvider.IO) {
                messagingLog.d("Logging out of Messaging...")
                messagingLoginManager.logout().onSuccess {
                    conversationsClientTokenRepository.clearToken()
                }
            }
        }
    }
}
