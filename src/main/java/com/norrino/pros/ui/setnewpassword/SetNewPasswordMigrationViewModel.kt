/*
 * Backs a set-new-password screen used during account migration: it validates typed passwords into
 * a UI state, turns taps into analytics calls and one-shot navigation events, and submits the new
 * password. The screen reads validation flags and the loading flag from uiState, and receives
 * navigation and popup commands from events. submitPassword takes a token from the fullUrl
 * navigation argument and verifies it. It sets the password only if verification succeeded, and
 * each outcome becomes one event. Every analytics call gets the same params map, which holds a
 * source entry only in migration phase 3 or 4.
 */
package com.norrino.pros.ui.setnewpassword

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.migration.MigrationRepository
import com.norrino.pros.utilities.kotlinextensions.parseUri
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

@HiltViewModel
class SetNewPasswordMigrationViewModel @Inject constructor(
    private val analyticsInterface: AnalyticsInterface,
    private val migrationRepository: MigrationRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Null validation flags mean nothing has been typed yet, so the screen can show neither an
     * error nor a pass for that rule.
     */
    private val _uiState = MutableStateFlow(SetNewPasswordUiState(null, null, false))
    val uiState: StateFlow<SetNewPasswordUiState>
        get() = _uiState.asStateFlow()
    /**
     * Read once from the saved state at construction, so fullUrl and isMigrationPhase3Or4 stay
     * fixed for this ViewModel's lifetime.
     */
    val safeArgs = SetNewPasswordMigrationFragmentArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * Created without replay or buffer, so an event emitted while no collector is subscribed is
     * dropped rather than delivered later.
     */
    private val _eventsFlow = MutableSharedFlow<SetNewPasswordEvent>()
    val events: SharedFlow<SetNewPasswordEvent>
        get() = _eventsFlow.asSharedFlow()

    fun trackScreenShown() {
        analyticsInterface.trackScreen(SCREEN, buildAnalyticsParams())
    }

    fun trackLeavePromptShown() {
        analyticsInterface.trackScreen(DIALOG_LEAVE_SOURCE, buildAnalyticsParams())
    }

    fun trackSuccessPromptShown() {
        analyticsInterface.trackScreen(DIALOG_SUCCESS_SCREEN, buildAnalyticsParams())
    }

    fun onSupportClicked() {
        analyticsInterface.trackEvent(SCREEN, SUPPORT_TAPPED_EVENT, buildAnalyticsParams())
        viewModelScope.launch { _eventsFlow.emit(SetNewPasswordEvent.CallSupportEvent) }
    }

    fun onPasswordChanged(newText: String) {
        // Clearing the field resets both flags to null instead of flagging an error; e.g. "abc"
        // gives underMin true, and "aaab1234" gives underMin false with repeated true.
        val underMin = if (newText.isEmpty()) null else newText.length < 8
        val repeated = if (newText.isEmpty()) null else hasRepeatedCharRun(newText)
        _uiState.update { it.copy(isUnderMinChar = underMin, isTooRepeated = repeated) }
    }

    fun onCloseClicked(isPasswordEmpty: Boolean) {
        analyticsInterface.trackEvent(SCREEN, CLOSED_TAPPED_EVENT, buildAnalyticsParams())
        // With an empty field the user goes straight to login; otherwise a confirmation popup is
        // shown first so the typed password is not silently lost.
        if (isPasswordEmpty) {
            postEvent(SetNewPasswordEvent.GoToLoginEvent(false))
        } else {
            postEvent(SetNewPasswordEvent.ShowLeavePopupEvent)
        }
    }

    fun onLeaveConfirmed() {
        analyticsInterface.trackEvent(DIALOG_LEAVE_SOURCE, DIALOG_LEAVE_TAPPED_EVENT, buildAnalyticsParams())
        postEvent(SetNewPasswordEvent.GoToLoginEvent(false))
    }

    fun onStayOnPageClicked() {
        analyticsInterface.trackEvent(DIALOG_LEAVE_SOURCE, DIALOG_STAY_TAPPED_EVENT, buildAnalyticsParams())
        postEvent(SetNewPasswordEvent.DismissLeavePopupEvent)
    }

    fun onNavigateBack() {
        postEvent(SetNewPasswordEvent.GoToNewSiteEvent)
    }

    fun showLeaveDialog() {
        postEvent(SetNewPasswordEvent.GoToLoginEvent(true))
    }

    fun submitPassword(password: String) {
        analyticsInterface.trackEvent(SCREEN, PRIMARY_BUTTON_TAPPED_EVENT, buildAnalyticsParams())
        // An unparsable URL yields an empty token, which is still sent to verifyToken.
        val token = extractToken(safeArgs.fullUrl)
        migrationRepository.verifyToken(token)
            .map { it.isSuccess }
            .flatMapLatest { isTokenValid ->
                if (isTokenValid) {
                    migrationRepository.setNewPassword(password, token)
                        .map { if (it.isSuccess) SetPasswordValidationValues.VALID else SetPasswordValidationValues.GENERAL_ERROR }
                } else {
                    flowOf(SetPasswordValidationValues.EXPIRED)
                }
            }
            .onEach { result ->
                when (result) {
                    SetPasswordValidationValues.EXPIRED -> {
                        _eventsFlow.emit(SetNewPasswordEvent.GoToExpiredLinkEvent)
                    }
                    SetPasswordValidationValues.VALID -> {
                        _eventsFlow.emit(SetNewPasswordEvent.ShowSuccessPopupEvent)
                    }
                    SetPasswordValidationValues.GENERAL_ERROR -> {
                        _eventsFlow.emit(SetNewPasswordEvent.ShowErrorEvent)
                    }
                }
            }
            .onStart {
                _uiState.update { it.copy(isLoading = true) }
            }
            .onCompletion {
                _uiState.update { it.copy(isLoading = false) }
            }
            .catch {
                Timber.e(it)
                _eventsFlow.emit(SetNewPasswordEvent.ShowErrorEvent)
            }
            .flowOn(dispatcherProvider.IO)
            .launchIn(viewModelScope)
    }

    // -------------------------------------------------------------------------
    // Helpers
    // -------------------------------------------------------------------------

    fun extractToken(urlToToken: String): String {
        // For a path like "/x/password_reset/abc123" the split gives ["/x/", "abc123"] and the
        // token is "abc123"; without the marker the whole path is returned, and a null URI gives
        // "".
        val uri = urlToToken.parseUri()
        return uri?.path?.split("password_reset/")?.lastOrNull().orEmpty()
    }

    private fun buildAnalyticsParams(): Map<String, Any> = buildMap {
        // With no migration phase 3 or 4 the map is empty, so the analytics calls carry no extra
        // params.
        if (safeArgs.isMigrationPhase3Or4) {
            put(SOURCE, MIGRATION)
        }
    }

    /** Returns `true` when a character occurs more than twice in a row (e.g. "aaa", "bbb1") */
    fun hasRepeatedCharRun(string: String): Boolean {
        // A string of fewer than three characters cannot contain a run of three.
        if (string.length < 3) return false
        var prevChar: Char? = null
        var occurrence = 1
        for (index in string.indices) {
            // prevChar starts as null, so the first character always takes the else branch;
            // tracing "bbb1", the count goes 1, 2, 3 and returns true at the third "b", while
            // "aab" ends at 2 and returns false.
            if (string[index] == prevChar) {
                occurrence++
                if (occurrence > 2) return true
            } else {
                prevChar = string[index]
                occurrence = 1
            }
        }
        return false
    }

    fun postEvent(event: SetNewPasswordEvent) {
        // Each call launches its own coroutine so that non-suspending click handlers can emit.
        viewModelScope.launch { _eventsFlow.emit(event) }
    }

    companion object {
        /**
         * Screen, event, and parameter names passed to the analytics interface; SCREEN and
         * PRIMARY_BUTTON_TAPPED_EVENT share the same text but are used as a screen name and as an
         * event name.
         */
        const val SCREEN = "set password"
        const val DIALOG_LEAVE_SOURCE = "set password leave prompt"
        const val DIALOG_SUCCESS_SCREEN = "set password success prompt"

        const val CLOSED_TAPPED_EVENT = "close"
        const val PRIMARY_BUTTON_TAPPED_EVENT = "set password"
        const val SUPPORT_TAPPED_EVENT = "call support"
        const val DIALOG_LEAVE_TAPPED_EVENT = "leave"
        const val DIALOG_STAY_TAPPED_EVENT = "stay on this page"

        const val MIGRATION = "migration"
        const val SOURCE = "source"
    }
}
