/*
 * Holds the state and one-shot events for an existing-account sign-in screen. Text changes update
 * two validity flags, which combine into a UiState that enables the sign-in button. Clicks record
 * an analytics event under one screen name. Except for sign in, each click also posts a
 * RecognizedEmailMigrationEvent, which the screen collects from event.
 */
package com.norrino.pros.migration.recognize

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class RecognizedEmailMigrationViewModel @Inject constructor(
    private val analyticsInterface: AnalyticsInterface
) : ViewModel() {

    private val _isEmailValid = MutableStateFlow(false)
    private val _isPasswordValid = MutableStateFlow(false)

    /**
     * Created with no replay or buffer, so an event emitted while nothing collects is dropped, and
     * emit suspends until active collectors take it.
     */
    private val _event = MutableSharedFlow<RecognizedEmailMigrationEvent>()
    val event = _event.asSharedFlow()

    /**
     * Started eagerly, so validity is tracked from construction. The button is enabled only when
     * both fields are non-empty; until the first combine emits, collectors see the default
     * UiState().
     */
    val uiState = combine(_isEmailValid, _isPasswordValid) { isEmailValid, isPasswordValid ->
        UiState(
            isButtonEnabled = isEmailValid && isPasswordValid
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = UiState()
    )

    fun trackScreenView() {
        analyticsInterface.trackScreenView(screenName = SCREEN)
    }

    /**
     * Emits inside viewModelScope so that non-suspending UI callbacks can post; the coroutine is
     * cancelled together with the view model.
     */
    fun postEvent(event: RecognizedEmailMigrationEvent) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    fun onCloseClick() {
        analyticsInterface.trackEvent(SCREEN, CLOSE_EVENT)
        postEvent(RecognizedEmailMigrationEvent.Finish)
    }

    /**
     * Back is tracked with the same close event as the close button and finishes the same way.
     */
    fun onBackClick() {
        analyticsInterface.trackEvent(SCREEN, CLOSE_EVENT)
        postEvent(RecognizedEmailMigrationEvent.Finish)
    }

    fun onPasswordChanged(value: String) {
        // Validity here is only non-emptiness, so "a" or a single space counts as valid.
        _isPasswordValid.value = value.isNotEmpty()
    }

    fun onEmailChanged(value: String) {
        _isEmailValid.value = value.isNotEmpty()
    }

    /**
     * Records the analytics event only; no event is posted to the screen here.
     */
    fun onSignInClick() {
        analyticsInterface.trackEvent(SCREEN, POSITIVE_BUTTON_EVENT)
    }

    fun onForgotPasswordClick() {
        analyticsInterface.trackEvent(SCREEN, FORGOT_PASSWORD_EVENT)
        postEvent(RecognizedEmailMigrationEvent.NavigateToForgotPasswordScreen)
    }


    fun onCallSupportClick() {
        analyticsInterface.trackEvent(SCREEN, CALL_SUPPORT_EVENT)
        postEvent(RecognizedEmailMigrationEvent.CallSupport)
    }


    companion object {
        const val SCREEN = "user migration existing account log in"
        const val CLOSE_EVENT = "close"
        const val POSITIVE_BUTTON_EVENT = "sign in"
        const val FORGOT_PASSWORD_EVENT = "forgot password"
        const val CALL_SUPPORT_EVENT = "call support"
    }
}
