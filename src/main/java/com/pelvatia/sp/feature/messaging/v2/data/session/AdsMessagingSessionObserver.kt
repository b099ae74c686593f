/*
 * Keeps the messaging client's login in step with the app's session state. observeSessionUpdates
 * watches store states that have messaging v2 enabled and takes their session. For each distinct
 * session it launches a coroutine that logs out, logs in, or logs in again. sessionMutex makes
 * these coroutines run one at a time, and lastToken holds the token of the last login made here.
 * stopObserving ends the subscription, and calling observeSessionUpdates again replaces it.
 */
package com.pelvatia.sp.feature.messaging.v2.data.session

import com.pelvatia.mobile.core.media.toRx
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.messaging.v2.data.AdsClientConversationDataSource
import com.pelvatia.sp.feature.messaging.v2.data.toAlSpId
import com.pelvatia.sp.feature.messaging.v2.di.isMessagingV2Enabled
import com.obridex.androidmessaging.v2.core.data.auth.MessagingLoginManager
import com.obridex.androidmessaging.v2.core.data.model.MessagingUser
import com.norrino.library.utils.DispatcherProvider
import com.norrino.library.utils.SchedulerProvider

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@ApplicationScope
class AdsMessagingSessionObserver @Inject constructor(
    private val store: Store<AppState, Any>,
    private val messagingLoginManager: MessagingLoginManager,
    private val adsClientConversationDataSource: AdsClientConversationDataSource,
    private val coroutineScope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider,
    private val schedulerProvider: SchedulerProvider,
) {
    /**
     * Kept so a later observeSessionUpdates or stopObserving call can end the current
     * subscription.
     */
    private var sessionDisposable: Disposable? = null
    /**
     * Token of the last login made here; null means none made, or logged out here. It is only read
     * or written while sessionMutex is held.
     */
    private var lastToken: String? = null
    /**
     * Holds back each session's handling until the previous one ends, so lastToken checks and
     * login calls never interleave.
     */
    private val sessionMutex = Mutex()

    fun observeSessionUpdates() {
        // Ends any earlier subscription so two subscriptions never handle the same states.
        sessionDisposable?.dispose()
        // distinctUntilChanged() drops a session only when it equals the previous one, so
        // returning to an earlier session, such as logged out again, is still handled.
        sessionDisposable = store.state()
            .toRx()
            .observeOn(schedulerProvider.io())
            .filter { state ->
                state.isMessagingV2Enabled
            }
            .map { state ->
                state.session
            }
            .distinctUntilChanged()
            .subscribe { sessionData ->
                launch {
                    // Clearing lastToken on logout sends the next logged-in session down the
                    // first-login branch.
                    if (!sessionData.isLoggedIn) {
                        if (messagingLoginManager.isLoggedIn()) {
                            messagingLoginManager.logout()
                            lastToken = null
                        }
                        return@launch
                    }

                    // A logged-in session missing sp, a convertible id or a token is skipped, and
                    // the messaging login stays as it is.
                    val sp = sessionData.sp ?: return@launch
                    val alSpId = sp.id.toAlSpId() ?: return@launch
                    val twilioClientToken = sessionData.twilioClientToken ?: return@launch

                    // When user is already logged in to messaging, only log out and log back in
                    // if the auth token has changed.
                    if (lastToken == null) {
                        // If the manager is already logged in while lastToken is null, nothing is
                        // done and lastToken stays null.
                        if (!messagingLoginManager.isLoggedIn()) {
                            lastToken = twilioClientToken
                            messagingLoginManager.login(
                                MessagingUser.Pro(
                                    id = alSpId,
                                ),
                                adsClientConversationDataSource
                            )
                        }
                    } else if (lastToken != twilioClientToken) {
                        // Example: token "A" then "A" again does nothing; a later "B" logs out and
                        // logs back in with "B".
                        lastToken = twilioClientToken
                        messagingLoginManager.logout()
                        messagingLoginManager.login(
                            MessagingUser.Pro(
                                id = alSpId,
                            ),
                            adsClientConversationDataSource
                        )
                    }
                }
            }
    }

    /**
     * Only stops reacting to state; it does not log messaging out.
     */
    fun stopObserving() {
        sessionDisposable?.dispose()
        sessionDisposable = null
    }

    /**
     * The empty handler swallows a failed login or logout, and withLock still releases the mutex.
     */
    private fun launch(block: suspend CoroutineScope.() -> Unit): Job =
        coroutineScope.launch(
            CoroutineExceptionHandler { _, _ -> } + dispatcherProvider.IO,
            // Undispatched, so the lock is asked for in the order the sessions arrive.
            start = CoroutineStart.UNDISPATCHED,
            block = { sessionMutex.withLock { block() } }
        )
}
