/*
 * Drives the sign-in screen: it keeps the typed credentials, checks them, runs the authentication
 * chain on the repository and publishes the outcome as immutable state objects for the UI to
 * observe. Three streams leave the view model: a state flow of login progress, a state flow of
 * prefilled form data, and a shared flow of one-off navigation events raised by link and button
 * taps. setUsername and setPassword must run before onSignInClicked. That method either reports an
 * empty-field error at once or calls doLogIn, and every failure in that chain ends in
 * handleLoginError. Most user actions send analytics events before they change state.
 */
package com.norrino.pros.ui.login

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.library.session.SessionManager
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.network.AlRepository
import com.norrino.pros.network.AuthenticationType
import com.norrino.pros.network.errors.MigratedAccountException
import com.norrino.pros.network.errors.UnauthorizedException
import com.norrino.pros.service.SharedAngiConnector
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utility.AppDispatchers
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.events.AuthTypeChange
import com.norrino.sharedcomponents.analytics.model.events.ErrorPresent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

@HiltViewModel
internal class LoginViewModel @Inject constructor (
    private val savedStateHandle: SavedStateHandle,
    private val spInfoManager: SpInfoManager,
    private val sessionManager: SessionManager,
    private val resourceProvider: ResourceProvider,
    private val analyticsInterface: AnalyticsInterface,
    private val alRepository: AlRepository,
    private val coroutineProvider: AppDispatchers,
    private val adsSharedService: SharedAngiConnector,
) : ViewModel() {
    companion object {
        private const val LOG_IN = "log in"
        private const val APP_NAME = "app_name"
        private const val APP_NAME_VALUE = "angi leads for pros"
        private const val SOURCE = "source"
        private const val EVENT = "event"
        private const val LOGIN_TAPPED = "tapped log in"
        private const val LOGIN_SUCCESSFUL = "log in successful"
        private const val LOGIN_FAILURE = "log in failure"
        private const val SERVICE_PROVIDER_ID = "serviceProviderId"
        private const val AUTH_TYPE = "authType"
        private const val AL_OIDC = "al_oidc"
        private const val HA_OIDC = "ha_oidc"
        /**
         * Sentinel passed down the login chain in place of a user id when the account has more
         * than one business; onEach compares against it to pick the multiple-business state
         * instead of creating a session.
         */
        private const val MULTIPLE_BUSINESSES = -1L
        private const val HTTP_RESPONSE_CODE = "httpResponseCode"
        private const val LOGIN_ERROR_TYPE = "Login error"
        private const val LOGIN_ERROR_DESCRIPTION = "Invalid username or password"
        private const val LOGIN_API_PATH = "/gateway/platform/v1/session/login/sp"
        private const val UNKNOWN = "unknown"
        private const val SIGN_IN_TAPPED = "Sign in CTA tapped"
        private const val CREATE_ACCOUNT_CLICKED = "Create an account"
        private const val FIND_ACCOUNT_LINK_CLICKED = "Forgot username or password tapped"
        private const val NEED_HELP_CLICKED = "Call support number tapped"
        private const val USER_MIGRATION_PHASE1_INTERRUPT = "user migration phase1 interrupt"
        private const val USER_MIGRATION_PHASE3_4_INTERRUPT = "user migration phase3-4 interrupt"
    }

    /**
     * Created with no replay and no extra buffer, so an event emitted while nothing collects is
     * dropped, and with a collector each emit suspends until it is taken.
     */
    private val _eventFlow = MutableSharedFlow<EventFlow>()
    private val eventFlow: SharedFlow<EventFlow> = _eventFlow.asSharedFlow()

    private val _loginFlow = MutableStateFlow(LoginFlow())
    private val loginFlow: StateFlow<LoginFlow> = _loginFlow.asStateFlow()

    private val _formDataFlow = MutableStateFlow(FormData())
    private val formDataFlow: StateFlow<FormData> = _formDataFlow.asStateFlow()

    /**
     * Written only by setUsername and setPassword and read at sign-in; these are plain fields and
     * are not kept in saved state.
     */
    private var username: String = ""
    private var password: String = ""

    fun createAccountClicked() {
        analyticsInterface.trackDescribed(CREATE_ACCOUNT_CLICKED)
        // emit is a suspend call, so the flow builder, collected by launchIn in viewModelScope,
        // gives it a coroutine; the tap analytics above is sent first, synchronously.
        flow<Unit> {
            _eventFlow.emit(EventFlow.CREATE_ACCOUNT_CLICKED)
        }.launchIn(viewModelScope)
    }

    private fun createSession(entityId: Long) {
        val userSession = sessionManager.getSession()
        val referralUrl = userSession.referralUrl ?: ""
        val sessionEntryPointId = userSession.entryPointId?.toString() ?: ""
        val linkId = userSession.linkId
        val entryPointId = userSession.entryPointId?.toString() ?: ""
        val todoId = userSession.todoId?.toString() ?: ""
        // entryCodeId and responsysEid both receive the entry point id.
        sessionManager.createSessionAsync(
            url = referralUrl,
            affiliateCode = "promobiledroid",
            entryCodeId = sessionEntryPointId,
            linkId = linkId,
            entityId = entityId,
            responsysEid = entryPointId,
            todoId = todoId
        )
    }

    /**
     * Each call starts a new collection in viewModelScope, and flatMapLatest cancels an inner flow
     * if its upstream emits again. Example: if the repository reports multiple businesses, -1 goes
     * down and the state becomes success with multipleSps. Otherwise the first user id, say 42, is
     * handed to spInfoManager.alLogin, and then a session is created for entity 42.
     */
    fun doLogIn() {
        alRepository
            .auth(username, password)
            .flatMapLatest { alRepository.multiOrSingleLeadIds() }
            .flatMapLatest {
                // True from multiOrSingleLeadIds marks an account with several businesses; no user
                // id is read or stored in that case.
                if (it) {
                    flowOf(MULTIPLE_BUSINESSES)
                } else {
                    val userId = alRepository.observeUserId().first()
                    spInfoManager.alLogin(userId)
                    flowOf(userId)
                }
            }
            .onEach {
                // The service provider id property carries -1 for multiple businesses. The ads
                // realm is checked first, so a user in both realms is reported as AL_OIDC.
                analyticsInterface.trackEvent(
                    eventName = "Login Success",
                    additionalProperties = mutableMapOf(
                        SERVICE_PROVIDER_ID to it,
                        EVENT to LOGIN_SUCCESSFUL,
                        AUTH_TYPE to when {
                            alRepository.isAdsRealmUser().first() -> AL_OIDC
                            alRepository.isLeadsRealmUser().first() -> HA_OIDC
                            else -> UNKNOWN
                        },
                    )
                )

                analyticsInterface.trackSnowplowEvent(
                    event = AuthTypeChange(
                        currentAuthType = AuthenticationType.OIDC.authTypeAnalytics,
                        previousAuthType = AuthenticationType.NONE.authTypeAnalytics
                    )
                )

                // Fields not named in copy keep their earlier values, so flags set by an earlier
                // attempt stay set.
                if (it == MULTIPLE_BUSINESSES) {
                    _loginFlow.update {
                        _loginFlow.value.copy(
                            loading = false,
                            success = true,
                            multipleSps = true
                        )
                    }
                } else {
                    createSession(entityId = it)
                    // Gig pro accounts get successHandy instead of success, which lets the UI
                    // route them separately.
                    if (spInfoManager.requireSpInfo().isGigPro) {
                        _loginFlow.update {
                            _loginFlow.value.copy(
                                loading = false,
                                successHandy = true
                            )
                        }
                    } else {
                        _loginFlow.update {
                            _loginFlow.value.copy(
                                loading = false,
                                success = true
                            )
                        }
                    }
                }
            }
            .catch {
                // catch sees exceptions from auth, the flatMapLatest steps and onEach, since all
                // of them are upstream; the chain ends after the error instead of failing the
                // scope.
                handleLoginError(it)
            }
            .flowOn(coroutineProvider.io)
            .launchIn(viewModelScope)
    }


    /** Runs on each view creation: tracks the screen and prefills the email that the SP app shares. */
    fun initialize() {
        // Sends the screen view; trackLoginScreen decides whether a source property is attached.
        trackLoginScreen()
        prefillEmailFromBundle()
    }

    fun findAccountLinkClicked() {
        analyticsInterface.trackDescribed(FIND_ACCOUNT_LINK_CLICKED)
        flow<Unit> {
            _eventFlow.emit(EventFlow.FIND_ACCOUNT_LINK_CLICKED)
        }.launchIn(viewModelScope)
    }

    /**
     * These getters hand out read-only views, so only this class can emit events or update state.
     */
    fun getEventFlow(): SharedFlow<EventFlow> {
        return eventFlow
    }

    fun getFormDataFlow(): StateFlow<LoginViewModel.FormData> {
        return formDataFlow
    }

    fun getLoginFlow(): StateFlow<LoginFlow> {
        return loginFlow
    }

    fun trackLoginScreen() {
        val args = LoginFragmentArgs.fromSavedStateHandle(savedStateHandle)
        // A migration prompt adds a source property naming phase 3–4 or phase 1; any other entry
        // sends the screen view with no extra properties.
        val properties: MutableMap<String, String> = when {
            args.isFromMigrationPrompt && args.isMigrationPhase3Or4 ->
                mutableMapOf(Pair(SOURCE, USER_MIGRATION_PHASE3_4_INTERRUPT))

            args.isFromMigrationPrompt && !args.isMigrationPhase3Or4 ->
                mutableMapOf(Pair(SOURCE, USER_MIGRATION_PHASE1_INTERRUPT))

            else -> mutableMapOf()
        }

        this.analyticsInterface.trackScreenView(AnalyticsScreenLocation.LOGIN.description, properties)
    }

    fun onSignInClicked() {
        analyticsInterface.trackScreenEvent(LOG_IN, LOGIN_TAPPED, mutableMapOf(APP_NAME to APP_NAME_VALUE))
        analyticsInterface.trackDescribed(SIGN_IN_TAPPED)

        // Start loading spinner
        _loginFlow.update {
            // Clearing error here hides any earlier dialog, because isErrorShown needs error to be
            // true.
            _loginFlow.value.copy(
                loading = true,
                error = false
            )
        }

        // Check to see if username and password are not empty

        if (username.trim().isEmpty() || password.trim().isEmpty()) {
            // Whitespace-only input counts as empty, so "  " fails here; doLogIn still receives
            // the untrimmed values.
            _loginFlow.update {
                _loginFlow.value.copy(
                    loading = false,
                    error = true,
                    errorDialog = ErrorDialog(
                        errorMessage = resourceProvider.getString(R.string.login_username_pw_empty_error)
                    )
                )
            }
        } else {
            doLogIn()
        }
    }

    fun needHelpClicked() {
        analyticsInterface.trackDescribed(NEED_HELP_CLICKED)
        flow<Unit> {
            _eventFlow.emit(EventFlow.NEED_HELP_CLICKED)
        }.launchIn(viewModelScope)
    }

    fun prefillEmailFromBundle() {
        // Reads the EMAIL key from the data the shared connector returns; a null bundle gives a
        // null email.
        val email = adsSharedService.getData()?.getString("EMAIL")
        // Fills only an empty field, so running again on each view creation keeps the email set by
        // an earlier run.
        if (_formDataFlow.value.getEmailValue().isEmpty()) {
            when {
                // With no shared email the field stays empty and the insight box is hidden.
                email.isNullOrEmpty() -> _formDataFlow.update {
                    _formDataFlow.value.copy(
                        email = "",
                        insightVisible = false
                    )
                }

                else -> _formDataFlow.update {
                    _formDataFlow.value.copy(
                        email = email,
                        insightText = resourceProvider.getString(R.string.login_insight_box_prompt),
                        insightVisible = true
                    )
                }
            }
        }
    }

    /**
     * Records the failure twice, once as a named event and once as an ErrorPresent event, then
     * shows a dialog chosen by exception type. The exception message fills both the response code
     * property and errorCode, and an empty string is used when the message is null.
     */
    private fun handleLoginError(throwable: Throwable) {
        analyticsInterface.trackEvent(
            eventName = "Login Failure",
            additionalProperties = mutableMapOf(
                EVENT to LOGIN_FAILURE,
                HTTP_RESPONSE_CODE to (throwable.message ?: "")
            )
        )

        // Unauthorized gives the invalid-credentials text, a migrated account gets both a title
        // and a message, and anything else gets the generic API error text with no title.
        val errorDialog = when (throwable) {
            is UnauthorizedException -> ErrorDialog(
                errorMessage = resourceProvider.getString(R.string.invalid_username_and_password)
            )

            is MigratedAccountException -> ErrorDialog(
                titleMessage = resourceProvider.getString(R.string.migrated_user_login_error_title),
                errorMessage = resourceProvider.getString(R.string.migrated_user_login_error_message)
            )

            else -> ErrorDialog(
                errorMessage = resourceProvider.getString(R.string.generic_api_error)
            )
        }

        // The error type, description and API path are fixed values whatever the exception type.
        analyticsInterface.trackSnowplowEvent(
            ErrorPresent(
                errorMessage = errorDialog.getErrorMessageText(),
                errorType = LOGIN_ERROR_TYPE,
                errorDescription = LOGIN_ERROR_DESCRIPTION,
                errorCode = (throwable.message ?: ""),
                apiPath = LOGIN_API_PATH
            )
        )

        _loginFlow.update {
            _loginFlow.value.copy(
                loading = false,
                error = true,
                errorDialog = errorDialog,
            )
        }
    }

    fun setPassword(password: String) {
        this.password = password
    }

    fun setUsername(username: String) {
        this.username = username
    }

    enum class EventFlow {
        FIND_ACCOUNT_LINK_CLICKED,
        NEED_HELP_CLICKED,
        CREATE_ACCOUNT_CLICKED
    }

    /**
     * Holds one snapshot of login progress; the fields are private, so the UI reads them only
     * through the accessors.
     */
    data class LoginFlow(
        private val loading: Boolean = false,
        private val success: Boolean = false,
        private val multipleSps: Boolean = false,
        private val successHandy: Boolean = false,
        private val error: Boolean = false,
        private val errorDialog: ErrorDialog = ErrorDialog()
    ) {
        fun getErrorDialogState() = errorDialog
        fun isSuccessState() = success
        fun isMultipleSpsState() = multipleSps
        fun isErrorState() = error
        fun isLoadingState() = loading
        /**
         * An error shows only after loading stops: loading true with error true gives false.
         */
        fun isErrorShown() = !loading && error
        fun isSuccessHandyState() = successHandy
    }

    /**
     * Prefill state for the sign-in form; the email is set only by prefillEmailFromBundle.
     */
    data class FormData(
        private val email: String = "",
        private val insightText: String = "",
        private val insightVisible: Boolean = false
    ) {
        fun getEmailValue() = email
        fun getInsightTextValue() = insightText
        fun isInsightVisible() = insightVisible
    }

    /**
     * Both strings default to empty; only the migrated-account case fills the title.
     */
    data class ErrorDialog(
        private val titleMessage: String = "",
        private val errorMessage: String = ""
    ) {
        fun getTitleMessageText() = titleMessage
        fun getErrorMessageText() = errorMessage
    }
}
