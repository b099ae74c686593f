/*
 * Recovers the conversations client after a token update fails by logging the messaging library
 * out and back in as the current pro. observeMessagingTokenUpdates starts or restarts one
 * collection job in the injected scope, and stopObserving cancels it. Each failure runs a loop of
 * up to four logout-and-login attempts with growing delays. Login is attempted only while the
 * session is logged in and holds a token, and the token is supplied by the data source.
 */
package com.pelvatia.sp.feature.messaging.v2.data.session

import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.messaging.v2.data.AdsClientConversationDataSource
import com.pelvatia.sp.feature.messaging.v2.data.toAlSpId
import com.obridex.androidmessaging.v2.core.data.analytics.messagingLog
import com.obridex.androidmessaging.v2.core.data.auth.MessagingLoginManager
import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientManager
import com.obridex.androidmessaging.v2.core.data.error.MessagingError
import com.obridex.androidmessaging.v2.core.data.model.MessagingUser
import com.norrino.library.utils.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@ApplicationScope
class AdsConversationsClientTokenUpdateObserver @Inject constructor(
  private val store: Store<AppState, Any>,
  private val messagingLoginManager: MessagingLoginManager,
  private val adsClientConversationDataSource: AdsClientConversationDataSource,
  private val conversationsClientManager: ConversationsClientManager,
  private val coroutineScope: CoroutineScope,
  private val dispatcherProvider: DispatcherProvider
) {
  private var tokenUpdateObservationJob: Job? = null

  fun observeMessagingTokenUpdates() {
    // Cancelling the earlier job stops repeated calls from stacking collectors, which would
    // otherwise handle each failure twice.
    tokenUpdateObservationJob?.cancel()
    // flowOn applies upstream, so the onEach handling, including the retry delays, runs on the IO
    // dispatcher.
    tokenUpdateObservationJob = conversationsClientManager.onUpdateTokenFailure
      .onEach { onUpdateTokenFailed(it) }
      .flowOn(dispatcherProvider.IO)
      .launchIn(coroutineScope)
  }

  private suspend fun onUpdateTokenFailed(tokenUpdateError: Throwable) {
    messagingLog.w(tokenUpdateError, "Conversations token update failed, attempting re-init")
    var retry = true
    var numRetries = 0
    // retry stays true until a login succeeds. Example: if every attempt fails, passes 1, 2 and 3
    // wait 1000, 5000 and 15000 ms, and pass 4 ends the loop.
    while (retry) {
      // If logout fails, this pass makes no login attempt and still counts toward the limit.
      messagingLoginManager.logout()
        .onSuccess {
          // If the session is not logged in, has no token, or has no sp, a warning is logged and
          // the pass fails. A failed login leaves retry true without any log.
          store.currentState()
            .session
            .takeIf { it.isLoggedIn && it.twilioClientToken != null }
            ?.sp
            ?.let { sp ->
              messagingLoginManager.login(
                MessagingUser.Pro(alSpId = sp.id.toAlSpId(), ""),
                adsClientConversationDataSource
              )
                .onSuccess { retry = false }
            } ?: messagingLog.w(
            MessagingError.Unauthorized(),
            "Conversations token update retry failed",
          )
        }
      numRetries++
      retry = retry && numRetries <= MAX_RETRIES
      if (retry) {
        // Backoff in milliseconds before the next attempt
        delay(
          when (numRetries) {
            1 -> 1000L
            2 -> 5000L
            else -> 15000L
          }
        )
      }
    }
  }

  fun stopObserving() {
    tokenUpdateObservationJob?.cancel()
    // Setting the field to null after cancelling means a later stop does nothing, and a new
    // observe starts from a clean state.
    tokenUpdateObservationJob = null
  }

  private companion object {
    const val MAX_RETRIES = 3
  }
}
