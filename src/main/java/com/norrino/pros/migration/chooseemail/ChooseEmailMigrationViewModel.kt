/*
 * Drives an email-entry screen. Each edit is classified into an event, and the submit button is
 * enabled only when the email is valid. Submitting collects the repository's flow with isLoading
 * raised around it, and the result becomes a navigation or error event. Logging out starts the
 * repository call and emits a logout event without waiting for the call. Lasting state is exposed
 * through uiState, one-off outcomes through events, and analytics calls are all tagged with
 * SCREEN.
 */
package com.norrino.pros.migration.chooseemail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.utilities.EmailValidator
import com.norrino.pros.migration.MigrationRepository
import com.norrino.pros.network.AlRepository
import com.norrino.sharedcomponents.analytics.AnalyticsInterface

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
@Instrumented
internal class ChooseEmailMigrationViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val analyticsInterface: AnalyticsInterface,
    private val migrationRepository: MigrationRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val alRepositoryProvider: AlRepository,
) : ViewModel() {

    /**
     * This must stay lazy because safeArgs is declared below it and initializers run in
     * declaration order. A direct read here would see safeArgs not yet set during construction.
     */
    val isDismissible: Boolean by lazy { safeArgs.isDismissible }
    private val safeArgs = ChooseEmailMigrationFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * There is no replay, so events emitted while nothing collects are lost rather than delivered
     * later.
     */
    private val _events = MutableSharedFlow<ChooseEmailEvent>()
    val events: SharedFlow<ChooseEmailEvent> = _events.asSharedFlow()

    companion object {
        const val SCREEN = "user migration set email"
        const val SUBMIT_EVENT = "Submit"
        const val BACK_EVENT = "Back"
        const val CLOSE_EVENT = "Close"
    }

    /**
     * ProceedToLogOutFlow is posted whatever happens to logOut, because the launched call is
     * neither awaited nor checked.
     */
    fun logOut() {
        //Fire and forget LogOut call
        viewModelScope.launch { alRepositoryProvider.logOut() }
        //Post LogOut ChooseEmailEvent to ignite LogOut process
        postEvent(ChooseEmailEvent.ProceedToLogOutFlow)
    }

    internal fun trackScreenView() {
        analyticsInterface.trackScreenView(SCREEN)
    }

    internal fun trackBackClick() {
        analyticsInterface.trackEvent(SCREEN, BACK_EVENT)
    }

    internal fun trackCloseClick() {
        analyticsInterface.trackEvent(SCREEN, CLOSE_EVENT)
    }

    /**
     * Each call starts a separate collection in viewModelScope. flowOn moves every operator above
     * it, including submitEmail's upstream, onto the IO dispatcher.
     */
    fun onSubmitClick(emailAddress: String) {
        analyticsInterface.trackEvent(SCREEN, SUBMIT_EVENT)

        // Emitting true gives NavigateToCheckInboxScreen, and false gives ShowGenericError. A
        // thrown exception is logged and also gives ShowGenericError. onCompletion sits before
        // catch, so isLoading resets on success, failure or cancellation.
        migrationRepository.submitEmail(emailAddress)
            .onStart { _uiState.update { prevState -> prevState.copy(isLoading = true) } }
            .onCompletion { _uiState.update { prevState -> prevState.copy(isLoading = false) } }
            .onEach { isEmailSaved ->
                if (isEmailSaved) _events.emit(ChooseEmailEvent.NavigateToCheckInboxScreen)
                else _events.emit(ChooseEmailEvent.ShowGenericError)
            }
            .catch { exception ->
                Timber.e(exception)
                _events.emit(ChooseEmailEvent.ShowGenericError)
            }
            .flowOn(dispatcherProvider.IO)
            .launchIn(viewModelScope)
    }

    /**
     * Examples: "" gives EmailIsEmpty. A string EmailValidator accepts gives EmailIsValid.
     * Anything else gives ShowEmailValidationError.
     */
    fun onEmailChanged(email: String) {
        val emailValidationEvent =
            if (email.isEmpty()) ChooseEmailEvent.EmailIsEmpty
            else if (EmailValidator.isValid(email)) ChooseEmailEvent.EmailIsValid
            else ChooseEmailEvent.ShowEmailValidationError

        // Only the valid case enables submit, so an empty or invalid email turns the button off
        // again.
        _uiState.update { it.copy(submitButtonEnabled = emailValidationEvent == ChooseEmailEvent.EmailIsValid) }

        postEvent(emailValidationEvent)
    }

    /**
     * emit suspends, so it is wrapped in a launch to let non-suspending callers such as logOut and
     * onEmailChanged post events.
     */
    fun postEvent(event: ChooseEmailEvent) {
        viewModelScope.launch { _events.emit(event) }
    }
}
