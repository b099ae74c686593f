/*
 * Decides which screen the app opens on when it resumes and publishes that choice through navFlow.
 * The intent flags in SavedStateHandle are checked first. If none is set, a flow runs on the IO
 * dispatcher: it checks for root, syncs app properties, and, for a logged-in user, syncs account
 * data. It then picks a destination from the login state, the session state and the "DESTINATION"
 * key. A failing step throws to end the chain, and the final catch falls back to LOGIN only if no
 * destination was chosen yet.
 */
package com.norrino.pros.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.network.AlRepository
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.utilities.RootDetector
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@HiltViewModel
class MainViewModel @Inject constructor(
    private val spInfoManager: SpInfoManager,
    private val spInfoRepository: SpInfoRepository,
    private val appPropertyManager: AppPropertyManager,
    private val rootDetector: RootDetector,
    private val crashlytics: FirebaseCrashlytics,
    private val alRepository: AlRepository,
    private val savedStateHandle: SavedStateHandle,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    companion object{
        const val SHOW_SIGNOUT_PROMPT = "showSignOutPromptExtra"
        const val ERROR_MESSAGE = "ERROR_MESSAGE"
    }

    /**
     * Starts at NONE. As a StateFlow it holds only the latest destination, and setting the value
     * it already holds emits nothing new.
     */
    val navFlow = MutableStateFlow(NavFlow.NONE)
    /**
     * Set to false in the same step that sets a destination. The final catch reads it to tell
     * whether a destination has already been chosen.
     */
    var isInitializing: Boolean = true

    enum class NavFlow {
        NONE,
        LEADS_HOME,
        LOGIN,
        BUSINESS_LIST,
        BUSINESS_LIST_SHOW_NO_ACCESS,
        SIGNOUT_PROMPT,
        BUSINESS_LIST_RESUME,
        ROOT_DETECTED,
        LOGIN_FRAGMENT,
        RECOGNIZED_EMAIL,
        SET_NEW_PASSWORD,
        EXPIRED_LINK
    }
    
    /**
     * The first matching check wins, so the order of these flags decides priority. Each call that
     * gets past them starts a new collection in viewModelScope.
     */
    fun onResume() {

        // The ads flag counts only for users who are not logged in. A logged-in user falls through
        // to the checks below.
        if (!spInfoManager.isLoggedIn && savedStateHandle.get<Boolean>("IS_FROM_ADS") == true) {
            isInitializing = false
            navFlow.value = NavFlow.LOGIN_FRAGMENT
            return
        }

        if (savedStateHandle.get<Boolean>("unifiedBusinessListIntentExtra") == true) {
            isInitializing = false
            navFlow.value = NavFlow.BUSINESS_LIST
            return
        }

        if (savedStateHandle.get<Boolean>("unifiedBusinessListShowNoAccessExtra") == true) {
            isInitializing = false
            navFlow.value = NavFlow.BUSINESS_LIST_SHOW_NO_ACCESS
            return
        }

        if (savedStateHandle.get<Boolean>(SHOW_SIGNOUT_PROMPT) == true) {
            isInitializing = false
            navFlow.value = NavFlow.SIGNOUT_PROMPT
            return
        }

        // Each step throws to stop the chain; the final catch logs the failure and falls back to
        // LOGIN if no step has navigated yet.
        rootDetector.isDeviceRooted()
            .map { isRooted ->
                if (isRooted) {
                    // isInitializing is cleared before the throw, so the final catch keeps
                    // ROOT_DETECTED and does not replace it with LOGIN.
                    isInitializing = false
                    navFlow.value = NavFlow.ROOT_DETECTED
                    throw Exception()
                }
            }.flatMapLatest {
                flow {
                    emit(
                        appPropertyManager
                            .syncAppProperties()
                            .blockingGet()
                    )
                }.catch {
                    // Any sync failure is turned into a bare Exception. isInitializing is still
                    // true here, so the final catch sends the user to LOGIN.
                    throw Exception()
                }
            }.flatMapLatest {
                if (spInfoManager.isLoggedIn) {
                    // combine emits only once both the entity id and the sync result have emitted.
                    // Each later entity id emission runs onEach and the destination choice again.
                    combine(
                        spInfoRepository.entityIdFlow2,
                        flow {
                            emit(
                                spInfoManager
                                    .syncSpInfo()
                                    .retry(1)
                                    .blockingGet()
                            )
                        }
                    ) { entityId, _ -> entityId }
                        .onEach { entityId ->
                            crashlytics.setUserId(entityId.toString())
                            spInfoManager.username?.let { username ->
                                crashlytics.setCustomKey("username", username)
                            }
                            spInfoManager.syncUserAttributes().blockingGet()
                        }.catch {
                            // A failure in the sync or in the onEach work ends up here. The user
                            // is sent to LOGIN before the rethrow, so the final catch only logs.
                            crashlytics.recordException(Exception("MainViewModel spInfoManager.syncSpInfo() failed, sending user to login page."))
                            isInitializing = false
                            navFlow.value = NavFlow.LOGIN
                            throw Exception()
                        }
                } else {
                    // A logged-out user skips the account sync and goes straight to the
                    // destination choice.
                    flowOf(Unit)
                }
            }.map {
                val alSelectedUserId: Long = try {
                    alRepository.observeUserId().first()
                } catch (e: Exception) {
                    -1
                }

                // isLoggedIn is read again after the sync. A logged-in user always lands on
                // LEADS_HOME, whatever DESTINATION holds.
                if (spInfoManager.isLoggedIn) {
                    isInitializing = false
                    navFlow.value = NavFlow.LEADS_HOME
                } else if (!spInfoManager.isLoggedIn && alRepository.observeSessionValid().first()) {
                    isInitializing = false
                    navFlow.value = NavFlow.BUSINESS_LIST_RESUME
                } else if (savedStateHandle.get<Any>("DESTINATION") == NavFlow.EXPIRED_LINK) {
                    isInitializing = false
                    navFlow.value = NavFlow.EXPIRED_LINK
                } else if (savedStateHandle.get<Any>("DESTINATION") == NavFlow.SET_NEW_PASSWORD) {
                    isInitializing = false
                    navFlow.value = NavFlow.SET_NEW_PASSWORD
                } else if (savedStateHandle.get<Any>("DESTINATION") == NavFlow.LOGIN_FRAGMENT) {
                    isInitializing = false
                    navFlow.value = NavFlow.LOGIN_FRAGMENT
                } else if (savedStateHandle.get<Any>("DESTINATION") == NavFlow.RECOGNIZED_EMAIL) {
                    isInitializing = false
                    navFlow.value = NavFlow.RECOGNIZED_EMAIL
                } else {
                    // Reached when no DESTINATION matches, including when the key is absent.
                    isInitializing = false
                    navFlow.value = NavFlow.LOGIN
                }

            }.catch { e ->
                Timber.e(e)
                // The cause is wrapped in a new Exception before it is sent to Crashlytics.
                crashlytics.recordException(Exception(e))
                if (isInitializing) {
                    isInitializing = false
                    navFlow.value = NavFlow.LOGIN
                }
            }
            .flowOn(dispatcherProvider.IO)
            .launchIn(viewModelScope)
    }
}
