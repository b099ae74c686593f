/*
 * Backs a password-creation screen. The password, its confirmation and a terms checkbox live in
 * state flows that the view writes through setters, and a combined flow derives whether the submit
 * button is enabled. One-shot UI instructions such as dialogs, navigation and progress are emitted
 * through a shared event flow. Submitting compares the two entries, then on the io dispatcher
 * accepts the terms and sets the password through SpInfoManager, one after the other, with
 * progress show and dismiss events around both. Failures become dialogs, using the server's error
 * message when one can be read.
 */
package com.norrino.pros.resetpassword

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.findaccount.data.ResetPasswordFailedResponse
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.spinfomanager.model.SpLoginDTO
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import timber.log.Timber
import javax.inject.Inject

@HiltViewModel
@Instrumented
class ResetPasswordViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val analyticsInterface: AnalyticsInterface,
    private val spInfoManager: SpInfoManager,
    private val dispatcherProvider: DispatcherProvider,
    private val resourceProvider: ResourceProvider,
    private val json: Json
) :
    ViewModel() {

    /**
     * Reads the navigation arguments from the saved state handle; loginDTO in them may be absent.
     */
    private val safeArgs = ResetPasswordFragmentArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * Has no replay, so an event emitted while no collector is subscribed is dropped rather than
     * delivered later.
     */
    private val mutableEvent = MutableSharedFlow<ResetPasswordEvent>()
    internal val event = mutableEvent.asSharedFlow()

    //--------------------------------------------------------------------
    //region initial setup
    //--------------------------------------------------------------------
    private val termsCheckedFlow = MutableStateFlow(false)
    /**
     * Both start empty, so the submit button stays disabled until both fields have non-blank text.
     */
    private val passwordFlow = MutableStateFlow("")
    private val passwordConfirmationFlow = MutableStateFlow("")

    /**
     * Falls back to a default SpLoginDTO when no login argument was passed, so entityId and
     * entityHash then come from that default.
     */
    private val spLoginDto: SpLoginDTO by lazy { safeArgs.loginDTO ?: SpLoginDTO() }

    internal fun onScreenShown() {
        analyticsInterface.trackScreenView(AnalyticsScreenLocation.WELCOME_TO_HA_PASSWORD_CREATION.description)
    }

    internal fun onNavigateBack() = postEvent(ResetPasswordEvent.NavigateToLogin)

    internal fun onHelpNumberClicked() {
        val location = AnalyticsScreenLocation.LOGIN
        val action = AnalyticsUserAction.HELP_NUMBER
        analyticsInterface.trackUserAction(
            location.description,
            action.description,
            mapOf(
                "description" to action.description,
                "activityLocation" to location.description,
                "app_name" to "example app"
            )
        )
        // Tracks the tap first, then asks the view to start a call to the help number read from
        // resources.
        postEvent(ResetPasswordEvent.StartCall(resourceProvider.getString(R.string.pro_help_phonenumber)))
    }

    internal fun setPassword(password: String) {
        passwordFlow.value = password
    }

    internal fun setConfirmPassword(confirmedPassword: String) {
        passwordConfirmationFlow.value = confirmedPassword
    }

    internal fun setTermsAndConditionsChecked(isChecked: Boolean) {
        termsCheckedFlow.value = isChecked
    }

    /**
     * Used when accepting the terms fails; clearing the flag also disables the submit button
     * through isCreatePasswordButtonEnabled.
     */
    private fun uncheckTermsAndConditions() {
        termsCheckedFlow.value = false
        postEvent(ResetPasswordEvent.ShowTermsAndConditionsErrorDialog)
    }

    internal fun onTermsClicked() {
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.WELCOME_TO_HA_PASSWORD_CREATION.description,
            "Terms and Conditions".lowercase()
        )
        postEvent(ResetPasswordEvent.ShowTermsAndConditions(resourceProvider.getString(R.string.reset_pw_tc_uri)))
    }
    //endregion

    //--------------------------------------------------------------------
    //region event functions
    //--------------------------------------------------------------------
    private fun postEvent(event: ResetPasswordEvent) {
        // Launching a coroutine lets non-suspending callers post events, since emit itself
        // suspends.
        viewModelScope.launch {
            mutableEvent.emit(event)
        }
    }
    //endregion

    //--------------------------------------------------------------------
    //region Validate and submit
    //--------------------------------------------------------------------
    internal fun validateAndSubmit() {
        // Exact string comparison, so entries that differ only by a trailing space count as a
        // mismatch.
        if (passwordFlow.value != passwordConfirmationFlow.value) {
            analyticsInterface.trackError(
                AnalyticsScreenLocation.WELCOME_TO_HA_PASSWORD_CREATION.description,
                "Password Creation Failure".lowercase()
            )
            postEvent(ResetPasswordEvent.ShowPasswordsMustMatchErrorDialog)
        } else {
            flow {
                val acceptTermsAndConditionsLiveData =
                    spInfoManager.acceptTermsAndConditions(spLoginDto.entityId)
                // blockingAwait blocks the calling thread, which is why the whole chain is moved to
                // the io dispatcher by flowOn below.
                val terms = acceptTermsAndConditionsLiveData.blockingAwait()
                emit(terms)
            }.catch {
                // Swallows a failure to accept the terms without emitting anything, so
                // flatMapLatest never runs and the password is not set; the flow then completes
                // normally, and only the progress dismissal follows.
                uncheckTermsAndConditions()
            }.flatMapLatest {
                // Runs only after terms acceptance has emitted, and reads the password value
                // current at that moment.
                flow {
                    val createPasswordLiveData =
                        spInfoManager.setPasswordAndLogIn(passwordFlow.value, spLoginDto.entityId, spLoginDto.entityHash)
                    emit(createPasswordLiveData.blockingAwait())
                }
            }.onStart {
                // Placed below both request stages, so the progress event goes out before the
                // terms request starts; flowOn makes it emit on the io dispatcher.
                mutableEvent.emit(ResetPasswordEvent.ShowPasswordResetInProgress)
            }.onCompletion {
                // Runs on success and on a failure of either request, so progress is dismissed
                // before the catch below posts its error dialog.
                mutableEvent.emit(ResetPasswordEvent.DismissPasswordResetProgress)
            }.onEach {
                // Called once for each value from setPasswordAndLogIn; an exception thrown here is
                // also handled by the catch below.
                onPasswordCreated()
            }.catch {
                handlePasswordError(
                    it,
                    resourceProvider.getString(R.string.set_password_error)
                )
            }.flowOn(dispatcherProvider.io).launchIn(viewModelScope)
        }
    }

    /**
     * Maps a failure to a single dialog. An IllegalStateException means the wrong kind of account
     * and is not tracked as an error. Otherwise the message is chosen this way: an HTTP error
     * below 500 decodes its body as ResetPasswordFailedResponse and uses its message, a
     * GeneralSpSyncException uses the raw error body of its HttpException cause, and anything else
     * uses defaultMessage. For example, a 400 whose JSON carries a message shows that message,
     * while a 503 shows defaultMessage.
     */
    private fun handlePasswordError(throwable: Throwable, defaultMessage: String) {
        if (throwable is IllegalStateException) {
            postEvent(ResetPasswordEvent.ShowWrongKindOfAccountErrorDialog)
        } else {
            analyticsInterface.trackError(
                AnalyticsScreenLocation.WELCOME_TO_HA_PASSWORD_CREATION.description,
                "Password Creation Failure".lowercase()
            )

            val errorMessageRetrievalResult: Result<String?> = when {
                throwable is HttpException && throwable.code() < 500 -> {
                    // A missing response, body or message, or JSON that fails to decode, throws
                    // inside runCatching and makes this a failure, which falls back to
                    // defaultMessage below.
                    runCatching {
                        json.decodeFromString<ResetPasswordFailedResponse>(
                            throwable.response()!!.errorBody()!!.string()
                        ).message!!
                    }
                }
                throwable is SpInfoManager.GeneralSpSyncException -> {
                    // A missing HttpException cause or error body yields an empty string; because
                    // it is not null, it is shown as the message instead of defaultMessage.
                    Result.success(
                        (throwable.cause as? HttpException)?.response()?.errorBody()
                            ?.string() ?: ""
                    )
                }
                else -> Result.success(null)
            }

            // Only decode failures are logged; successful lookups and the null case log nothing.
            errorMessageRetrievalResult.exceptionOrNull()?.let {
                Timber.e(it)
            }

            val errorMessage = when {
                errorMessageRetrievalResult.isFailure -> {
                    defaultMessage
                }
                else -> {
                    errorMessageRetrievalResult.getOrNull() ?: defaultMessage
                }
            }

            postEvent(
                ResetPasswordEvent.ShowResponseErrorDialog(errorMessage)
            )
        }
    }

    private fun onPasswordCreated() {
        analyticsInterface.trackError(
            AnalyticsScreenLocation.WELCOME_TO_HA_PASSWORD_CREATION.description,
            "Password Creation Success".lowercase()
        )

        postEvent(ResetPasswordEvent.NavigateToNewMemberTips)
    }
    //endregion

    internal val usernameTextValue: StateFlow<String> =
        flowOf(safeArgs.loginDTO ?: SpLoginDTO()).map { it?.userName ?: "" }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly, ""
        )

    /**
     * Eager sharing computes a value right away, so it starts false from the initial unchecked,
     * empty state; entries made only of spaces keep the button disabled.
     */
    internal val isCreatePasswordButtonEnabled: StateFlow<Boolean> =
        combine(
            flow = termsCheckedFlow,
            flow2 = passwordFlow,
            flow3 = passwordConfirmationFlow,
            transform = { validTerms: Boolean, firstNewPassword: String, secondNewPassword: String ->
                validTerms && firstNewPassword.isNotEmpty() && secondNewPassword.isNotEmpty() && !firstNewPassword.isBlank() && !secondNewPassword.isBlank()
            }
        ).stateIn(viewModelScope, SharingStarted.Eagerly, false)
}
