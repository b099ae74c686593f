/*
 * Signs a user out and reports progress and navigation to the screen through a shared flow of
 * LogoutEvent. doLogOut builds an Rx chain: first local cleanup (push token refresh, session
 * reset, preference and cache clearing, split client teardown, Intercom and messaging logout),
 * then the SpInfoManager logout. It runs that chain, blocking, inside a cold flow on the IO
 * dispatcher, launched in viewModelScope. Flags read lazily from SavedStateHandle decide what is
 * logged, whether a force-logout analytics event is tracked, and whether the user goes to the
 * sign-out prompt or the login screen with an optional toast.
 */
package com.norrino.pros.logout.mvp

import android.annotation.SuppressLint
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnomex.angipropreferences.permissions.UserAttributeService
import com.norrino.library.session.SessionManager
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.datastore.PreferenceStore
import com.norrino.pros.messaging.v2.data.auth.MessagingAuthObserver
import com.norrino.pros.network.AlRepository
import com.norrino.pros.notification.PushNotificationManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.IntercomInterface
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.sprig.SprigManager
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.automatedmessages.repo.AutomatedMessageRepository
import com.norrino.sharedcomponents.split.SplitManager
import com.norrino.sharedcomponents.split.SplitRepository
import com.norrino.sharedcomponents.split.SplitTest
import com.norrino.sharedcomponents.split.SplitTreatment
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Completable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

@HiltViewModel
class LogOutViewModel @Inject constructor(private val savedStateHandle: SavedStateHandle, private val spInfoManager: SpInfoManager, private val pushNotificationManager: PushNotificationManager, private val automatedMessageRepo: AutomatedMessageRepository, private val dataStore: PreferenceStore, private val sessionManager: SessionManager, private val splitManager: SplitManager, private val splitRepository: SplitRepository, private val intercomInterface: IntercomInterface, private val sprigWrapper: SprigManager, private val dispatcherProvider: DispatcherProvider, private val analyticsInterface: AnalyticsInterface, private val alRepositoryProvider: AlRepository, private val permissionsRepository: UserAttributeService, private val resourceProvider: ResourceProvider, private val leadsMessagingAuthObserver: MessagingAuthObserver) : ViewModel() {

    companion object {
        const val SOURCE = "source"
        const val FORCE_LOGOUT_EVENT = "Force Logout"
        const val MIGRATED_USER = "migrated user"
    }

    /**
     * No replay and no extra buffer, so an event emitted while nothing collects is dropped, and
     * emit suspends until current collectors take it.
     */
    private val _event = MutableSharedFlow<LogoutEvent>()
    val event = _event.asSharedFlow()

    /**
     * Each flag is true only when the stored value is Boolean true; a missing key or null reads as
     * false, and the value is read once on first access.
     */
    val isExtraUnauthorized: Boolean by lazy { savedStateHandle.get<Boolean>("EXTRA_UNAUTHORIZED") == true }
    val isExtraInvalid: Boolean by lazy { savedStateHandle.get<Boolean>("EXTRA_INVALID") == true }
    val isExtraMigration: Boolean by lazy { savedStateHandle.get<Boolean>("EXTRA_MIGRATION") == true }
    val isExtraInvalidPermissions: Boolean by lazy { savedStateHandle.get<Boolean>("EXTRA_INVALID_PERMISSIONS") == true }

    private fun postLoginRedirectEvent() {
        postEvent(LogoutEvent.GoToSignOutPromptEvent)
    }

    /**
     * The toast text is set only for the invalid-permissions case; every other case passes null to
     * the login screen event.
     */
    fun postSpInfoErrorEvent() {
        var toastMessage: String? = null
        if (isExtraInvalidPermissions) {
            toastMessage = resourceProvider.getString(R.string.login_spinfo_error)
        }
        postEvent(LogoutEvent.GoToLogInScreenEvent(toastMessage))
    }

    /**
     * Failures inside operation are logged and swallowed, so one failing cleanup step does not
     * stop the later ones; elapsed time is logged either way.
     */
    inline fun runTimedOperation(description: String, operation: () -> Unit) {
        Timber.i(description)
        val startTime = System.currentTimeMillis()
        runCatching {
            operation()
        }.onFailure { error ->
            Timber.e(error)
        }
        val endTime = System.currentTimeMillis()
        Timber.i("    --> ${endTime - startTime} ms")
    }

    fun postEvent(events: LogoutEvent) {
        // Each event is emitted from its own coroutine in viewModelScope, so emission stops if the
        // ViewModel is cleared.
        viewModelScope.launch {
            _event.emit(events)
        }
    }

    fun logOut() {
        doLogOut()
    }

    @SuppressLint("CheckResult")
    fun doLogOut() {
        if (isExtraUnauthorized) {
            Timber.w("Logging out because SP is unauthorized")
        }
        if (isExtraInvalid) {
            Timber.w("Logging out because SP is invalid")
        }
        if (isExtraInvalidPermissions) {
            Timber.w("Logging out because of error from entitlement endpoint, cannot determine permissions")
        }

        // Set in doOnSubscribe and read in doFinally to log how long the SpInfoManager logout
        // took.
        var start = 0L

        // fromAction defers the cleanup until subscription, and andThen subscribes the
        // SpInfoManager logout only after cleanup completes; an exception thrown outside
        // runTimedOperation, such as from destroyClient, errors the chain and skips that logout.
        val cleanUp = Completable.fromAction { runLogOutCleanup() }

        val logOutSteps = cleanUp.andThen(
            spInfoManager.doLogOut()
                .doOnSubscribe {
                    Timber.i("Calling SpInfoManager doLogOut()...")
                    start = System.currentTimeMillis()
                    if (isExtraMigration) {
                        analyticsInterface.trackEvent(
                            eventName = FORCE_LOGOUT_EVENT, additionalProperties = mapOf(
                                SOURCE to MIGRATED_USER
                            )
                        )
                    }
                }.doFinally {
                    Timber.i("    --> ${System.currentTimeMillis() - start} ms")
                }
        )

        // The flow emits exactly once on success, the non-null result or null, so onEach runs once
        // whatever the value is.
        flow<Throwable?> {
            if (splitRepository.getTestGroup(SplitTest.PRO_LEADS_MOBILE_KMP_TEST) == SplitTreatment.OnTreatment) {
                permissionsRepository.syncUserAttributes()
            }
            // blockingGet holds the IO thread until cleanup and remote logout finish and rethrows
            // any error into catch below.
            logOutSteps.blockingGet()?.also {
                emit(it)
            } ?: emit(null)
        }.onStart {
            Timber.i("Starting log out")
            // Emits directly rather than through postEvent, so the progress event is delivered
            // before the flow body starts.
            _event.emit(LogoutEvent.ShowProgressBarEvent)

        }.onEach {
            Timber.i("Done, starting LoginRedirect")
            sprigWrapper.logout()
            runBlocking { alRepositoryProvider.logOut() }
            // Migration logouts go to the sign-out prompt; all others go to the login screen.
            if (isExtraMigration) {
                postLoginRedirectEvent()
            } else {
                postSpInfoErrorEvent()
            }

        }.catch { error ->
            Timber.e(error, "Error during log out")
            sprigWrapper.logout()
            runBlocking { alRepositoryProvider.logOut() }
            postSpInfoErrorEvent()
        }.flowOn(dispatcherProvider.IO)
            .launchIn(viewModelScope)
    }

    private fun runLogOutCleanup() {
        runTimedOperation("Disabling push notifications...") {
            pushNotificationManager.refreshFcmToken()
        }

        runTimedOperation("Cleaning up session...") {
            sessionManager.cleanUpSession()
            val session = sessionManager.getSession()
            // Rebuilds a session from values read after cleanup, with nulls turned into empty
            // strings and entityId 0; an entryPointId of 42 becomes "42" for both the entry point
            // argument and responsysEid.
            sessionManager.createSessionAsync(
                session.referralUrl ?: "",
                "promobiledroid",
                session.entryPointId?.toString() ?: "",
                session.linkId,
                entityId = 0,
                responsysEid = session.entryPointId?.toString() ?: "",
                todoId = session.todoId?.toString() ?: ""
            )
        }

        runTimedOperation("Clearing shared prefs...") {
            dataStore.clear()
            automatedMessageRepo.clearCache()
        }

        splitManager.destroyClient()
        intercomInterface.logoutUser()

        runTimedOperation("Messaging logging out...") {
            leadsMessagingAuthObserver.logOut()
        }
    }
}
