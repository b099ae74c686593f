/*
 * Backs the set-password migration prompt, which can be shown in a dismissible or non-dismissible
 * variant chosen by navigation arguments read from the saved state. Those arguments fix the
 * initial screen state once at construction, choosing the message and dismiss-button label by
 * variant, and that state is exposed read-only as a StateFlow. Tap handlers record an analytics
 * event under the location for the variant, then post a one-shot MigrationEvent on a SharedFlow
 * for the screen to collect and act on. logOut starts the repository logout and posts a login
 * navigation event without waiting for it.
 */
package com.norrino.pros.migration.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.pros.R
import com.norrino.pros.migration.fragments.SetPasswordPromptMigrationFragmentArgs
import com.norrino.pros.network.AlRepository
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PromptMigrationViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val resourceProvider: ResourceProvider,
    private val analyticsInterface: AnalyticsInterface,
    private val alRepositoryProvider: AlRepository
) : ViewModel() {
    /**
     * Must stay declared above _uiState: the initializer below reads safeArgs, including through
     * formatSetPasswordMessage, and would see it uninitialized if the order were swapped.
     */
    private val safeArgs: SetPasswordPromptMigrationFragmentArgs =
        SetPasswordPromptMigrationFragmentArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * Built once and never reassigned in this class, so uiState emits only this value for the view
     * model's lifetime.
     */
    private val _uiState: MutableStateFlow<NewPasswordMigrationUiState> =
        MutableStateFlow(
            NewPasswordMigrationUiState(
                isDismissible = safeArgs.isDismissible,
                newPasswordTexts = if (safeArgs.isDismissible) {
                    // The dismissible variant embeds the argument date in its message; the
                    // non-dismissible one uses a fixed string with no date.
                    formatSetPasswordMessage()
                } else {
                    resourceProvider.getString(
                        R.string.take_minute_set_password
                    )
                },
                dismissButtonText = if (safeArgs.isDismissible) {
                    // The label matches the handler the button triggers: "not now" for the
                    // dismissible variant, sign out otherwise.
                    resourceProvider.getString(
                        R.string.not_now_v2
                    )
                } else {
                    resourceProvider.getString(
                        R.string.sign_out
                    )
                },
                date = safeArgs.date
            )
        )
    /**
     * No replay or buffer, so an event emitted while nothing collects is dropped rather than
     * delivered later.
     */
    private val _eventsFlow = MutableSharedFlow<MigrationEvent>()
    val uiState: StateFlow<NewPasswordMigrationUiState> get() = _uiState.asStateFlow()
    val events: SharedFlow<MigrationEvent> get() = _eventsFlow.asSharedFlow()

    /**
     * Screen-view and event locations distinguish the two variants; the labels name which button
     * was tapped.
     */
    companion object {
        const val ACTIVITY_LOCATION_DISMISSIBLE = "user migration phase3 interrupt"
        const val ACTIVITY_LOCATION_NONDISMISSIBLE = "user migration phase4 interrupt"

        const val SET_NEW_PASSWORD_TAPPED_EVENT = "Set new password"
        const val NOT_NOW_TAPPED_EVENT = "Not now"
        const val SIGN_OUT_TAPPED_EVENT = "Sign out"
        const val CLOSE_BUTTON_TAPPED_EVENT = "Close Button"
    }

    // region analytics
    fun trackInterruptShown() {
        if (safeArgs.isDismissible) {
            analyticsInterface.trackScreenView(ACTIVITY_LOCATION_DISMISSIBLE)
        } else {
            analyticsInterface.trackScreenView(ACTIVITY_LOCATION_NONDISMISSIBLE)
        }
    }

    // endregion analytics


    // region view events
    fun postEvent(event: MigrationEvent) {
        // Launching lets non-suspending UI callbacks post events; emit suspends until current
        // collectors have received the event.
        viewModelScope.launch {
            _eventsFlow.emit(event)
        }
    }

    fun formatSetPasswordMessage(): String {
        return resourceProvider.getFormattedString(
            R.string.for_uninterrupted_access_set_password,
            safeArgs.date
        )
    }

    fun logOut() {
        // The logout call is not awaited, so GoToLoginEvent can reach the screen before logout has
        // finished.
        viewModelScope.launch {
            alRepositoryProvider.logOut()
        }
        postEvent(MigrationEvent.GoToLoginEvent)
    }

    fun onCloseButtonTapped() {
        // Always logged under the dismissible location, since only that variant offers closing.
        analyticsInterface.trackEvent(ACTIVITY_LOCATION_DISMISSIBLE, CLOSE_BUTTON_TAPPED_EVENT)
        postEvent(MigrationEvent.DismissEvent)
    }

    fun onSetNewPasswordTapped() {
        if (safeArgs.isDismissible) {
            analyticsInterface.trackEvent(
                ACTIVITY_LOCATION_DISMISSIBLE, SET_NEW_PASSWORD_TAPPED_EVENT
            )
        } else {
            analyticsInterface.trackEvent(
                ACTIVITY_LOCATION_NONDISMISSIBLE, SET_NEW_PASSWORD_TAPPED_EVENT
            )
        }
        // Carries the variant so the receiver can tell which prompt the request came from.
        postEvent(
            MigrationEvent.SubmitEmailEvent(safeArgs.isDismissible)
        )
    }

    fun onNotNowTapped() {
        // Logged under the dismissible location only, matching the variant that shows "not now".
        analyticsInterface.trackEvent(ACTIVITY_LOCATION_DISMISSIBLE, NOT_NOW_TAPPED_EVENT)
        postEvent(MigrationEvent.DismissEvent)
    }

    fun onSignOutTapped() {
        // Logged under the non-dismissible location only, matching the variant that shows sign
        // out.
        analyticsInterface.trackEvent(ACTIVITY_LOCATION_NONDISMISSIBLE, SIGN_OUT_TAPPED_EVENT)
        postEvent(MigrationEvent.SignOutEvent)
    }
    // endregion view events
}
