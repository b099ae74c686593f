/*
 * Backs a screen where a user enters an email to recover or access an account, or to request a new
 * link during user migration. The navigation arguments, read from the SavedStateHandle, choose the
 * screen text, whether the close button shows and the analytics labels. The view observes uiState
 * for text and button enablement, showLoading while a request runs, and event for one-off
 * navigation, validation and error events. Typing goes through onEmailChanged. Submitting goes
 * through submitResetLink, which records analytics and then calls findAccount to run the
 * repository request.
 */
package com.norrino.pros.findaccount

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.network.AlRepository
import com.norrino.pros.utilities.EmailValidator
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
class FindAccountViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val resourceProvider: ResourceProvider,
    private val analyticsInterface: AnalyticsInterface,
    private val alRepositoryProvider: AlRepository,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * Declared before the init block so the arguments are ready when init builds the UI state;
     * moved below init, it would still be uninitialized when init reads it.
     */
    private val args = FindAccountFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * With no replay or buffer, an event emitted while nothing is collecting is dropped rather
     * than held for a later collector.
     */
    private val _event = MutableSharedFlow<FindAccountEvent>()
    val event: SharedFlow<FindAccountEvent> = _event.asSharedFlow()

    private val _showLoading = MutableStateFlow(false)
    val showLoading: StateFlow<Boolean> = _showLoading.asStateFlow()

    private val _uiState = MutableStateFlow(FindAccountUiState())
    val uiState: StateFlow<FindAccountUiState> = _uiState.asStateFlow()

    /**
     * Migration is checked first in every when, so if both isUserMigration and
     * commAuthenticationFailed are set, the migration text wins.
     */
    init {
        val screenTitle = when {
            args.isUserMigration -> ""
            args.commAuthenticationFailed -> resourceProvider.getString(R.string.access_your_account)
            else -> resourceProvider.getString(R.string.recover_your_account)
        }

        val headerText = when {
            args.isUserMigration -> resourceProvider.getString(R.string.user_migration_request_new_link_header)
            args.commAuthenticationFailed -> resourceProvider.getString(R.string.access_your_account)
            else -> resourceProvider.getString(R.string.recover_your_account)
        }

        val bodyText = when {
            args.isUserMigration -> resourceProvider.getString(R.string.user_migration_request_new_link_body)
            else -> resourceProvider.getString(R.string.find_account_use_email_link_instruction)
        }

        val buttonText = when {
            args.isUserMigration -> resourceProvider.getString(R.string.user_migration_request_new_link_button_text)
            else -> resourceProvider.getString(R.string.send_reset_link)
        }

        // Only the text fields and close-button visibility are set here; isButtonEnabled keeps its
        // default until onEmailChanged runs.
        _uiState.update {
            it.copy(
                screenTitle = screenTitle,
                headerText = headerText,
                bodyText = bodyText,
                buttonText = buttonText,
                isCloseButtonVisible = args.isUserMigration,
            )
        }
    }

    val isUserMigration by lazy { args.isUserMigration }

    /**
     * Migration yields a one-entry map of SOURCE to MIGRATION, otherwise an empty map; each call
     * builds a new map.
     */
    fun buildAnalyticsParams(): Map<String, Any> =
        if (args.isUserMigration) {
            mutableMapOf(SOURCE to MIGRATION)
        } else {
            mutableMapOf()
        }

    fun findAccount(contact: String) {
        // Each call starts its own collection in viewModelScope and does not cancel earlier ones,
        // so repeated calls can run at once. flowOn applies to every operator above it, so the
        // repository work, loading updates and analytics run on the IO dispatcher.
        alRepositoryProvider.findAccountV2(contact)
            .onStart {
                _showLoading.update { true }
            }
            .onCompletion {
                // onCompletion runs on normal completion, failure and cancellation, so loading is
                // cleared in each case.
                _showLoading.update { false }
            }
            .onEach {
                // The Boolean only picks the analytics label; either way the same confirmation
                // navigation follows with the entered contact.
                if (it) {
                    analyticsInterface.trackEvent(
                        AnalyticsScreenLocation.FIND_YOUR_ACCOUNT.description,
                        "Email Success".lowercase()
                    )
                } else {
                    analyticsInterface.trackEvent(
                        AnalyticsScreenLocation.FIND_YOUR_ACCOUNT.description,
                        "Email Failure".lowercase()
                    )
                }
                _event.emit(FindAccountEvent.NavigateToFindAccountConfirmation(true, contact))
            }
            .catch { exception ->
                Timber.e(exception, "Error finding account")
                // Because catch sits after onEach, it handles failures from the repository flow
                // and from the calls inside onEach; it records a failure and posts the
                // server-error dialog in place of navigation.
                analyticsInterface.trackEvent(
                    AnalyticsScreenLocation.FIND_YOUR_ACCOUNT.description,
                    "Email Failure".lowercase()
                )
                _event.emit(FindAccountEvent.ShowErrorDialog(resourceProvider.getString(R.string.find_account_server_error)))
            }
            .flowOn(dispatcherProvider.IO)
            .launchIn(viewModelScope)
    }

    fun submitResetLink(emailAddress: String) {
        // Each pair is built as a two-element list and destructured: migration uses the
        // expired-link screen with GET_NEW_LINK, otherwise the recover screen with the
        // send-reset-link action.
        val (screen, action) = if (args.isUserMigration) {
            listOf(
                AnalyticsUserAction.PASSWORD_RESET_LINK_EXPIRED.description,
                GET_NEW_LINK
            )
        } else {
            listOf(
                AnalyticsScreenLocation.RECOVER_YOUR_ACCOUNT.description,
                AnalyticsUserAction.ACCOUNT_RECOVERY_SEND_RESET_LINK.description
            )
        }
        analyticsInterface.trackUserAction(
            screenLocation = screen,
            userAction = action,
            additionalDataMap = buildAnalyticsParams()
        )
        // Both analytics calls fire before the request starts, whatever its outcome.
        analyticsInterface.trackDescribed(SNOWPLOW_EVENT_SEND_RESET_LINK_TAPPED)
        findAccount(emailAddress)
    }

    /**
     * Only the migration branch attaches the source parameter; the other screen view has no extra
     * properties.
     */
    fun trackScreenView() {
        if (args.isUserMigration) {
            analyticsInterface.trackScreenView(
                screenName = AnalyticsUserAction.PASSWORD_RESET_LINK_EXPIRED.description,
                additionalProperties = buildAnalyticsParams()
            )
        } else {
            analyticsInterface.trackScreenView(AnalyticsScreenLocation.FIND_YOUR_ACCOUNT.description)
        }
    }

    /**
     * Outside migration, buildAnalyticsParams returns an empty map, so the two branches differ in
     * screen and action labels and in whether source is sent.
     */
    fun trackBackClick() {
        if (args.isUserMigration) {
            analyticsInterface.trackUserAction(
                screenLocation = AnalyticsUserAction.PASSWORD_RESET_LINK_EXPIRED.description,
                userAction = BACK_CLICK,
                additionalDataMap = buildAnalyticsParams()
            )
        } else {
            analyticsInterface.trackUserAction(
                screenLocation = AnalyticsScreenLocation.FIND_YOUR_ACCOUNT.description,
                userAction = AnalyticsUserAction.BACK.description,
                additionalDataMap = buildAnalyticsParams()
            )
        }
    }

    /**
     * Uses the find-account screen label in both modes, while init makes the close button visible
     * only in migration.
     */
    fun trackCloseClick() {
        analyticsInterface.trackUserAction(
            screenLocation = AnalyticsScreenLocation.FIND_YOUR_ACCOUNT.description,
            userAction = CLOSE_CLICK,
            additionalDataMap = buildAnalyticsParams()
        )
    }

    fun onEmailChanged(value: String) {

        // Example: "" gives a disabled button and an empty message; a string EmailValidator
        // accepts gives an enabled button and an empty message; any other non-empty string gives a
        // disabled button and the error text.
        val (isEmailValidated, errorMessage) = when {
            value.isEmpty() -> false to ""
            EmailValidator.isValid(value) -> true to ""
            else -> false to resourceProvider.getString(R.string.find_account_email_address_error)
        }
        _uiState.update {
            it.copy(
                isButtonEnabled = isEmailValidated
            )
        }
        // An EmailValidation event is posted on every change, even when the message is the same as
        // before.
        postEvent(FindAccountEvent.EmailValidation(errorMessage))
    }

    fun postEvent(event: FindAccountEvent) {
        // Launches a coroutine so non-suspending callers can emit into the shared flow.
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * SOURCE and MIGRATION are the key and value used by buildAnalyticsParams; the rest are
     * analytics action labels and an event name.
     */
    companion object {
        const val SOURCE = "source"
        const val MIGRATION = "migration"
        const val GET_NEW_LINK = "get new link"
        const val BACK_CLICK = "back"
        const val CLOSE_CLICK = "close"
        private const val SNOWPLOW_EVENT_SEND_RESET_LINK_TAPPED = "Send reset link tapped"
    }
}
