/*
 * Runs a login screen. It keeps the typed credentials, checks that they are not blank, and starts
 * one of two login paths, chosen by an experiment variant. Each path publishes its progress and
 * outcome as whole LoginFlow snapshots on a StateFlow. The KEY_CLOAK path authenticates through
 * alRepository and can stop early when the account has several businesses. The other path logs in
 * through spInfoManager and maps each exception type to its own message. One-shot navigation
 * clicks go out separately as EventFlow values.
 */
package com.belnomex.unified.ui.login

import android.text.SpannableString
import android.text.util.Linkify
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnomex.unified.R
import com.belnomex.unified.network.AlRepository
import com.belnomex.unified.network.errors.UnauthorizedException
import com.belnomex.unified.segment.login.LoginFailureActionMetric
import com.belnomex.unified.segment.login.LoginItemTappedMetric
import com.belnomex.unified.segment.login.LoginSuccessActionMetric
import com.belnomex.unified.utility.CoroutineProvider
import com.norrino.library.logging.EventLogger
import com.norrino.library.session.SessionManager
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.segment.getScreenMetric
import com.norrino.pros.analytics.utils.Screen
import com.norrino.pros.payment.manager.PaymentManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.spinfomanager.SpInfoManager.InvalidSpSyncException
import com.norrino.pros.spinfomanager.SpInfoManager.SpSyncException
import com.norrino.pros.utilities.actionrule.ActionRuleManager
import com.norrino.pros.utilities.actionrule.TestVariant
import com.norrino.pros.utilities.di.ContextResourceProvider
import retrofit2.HttpException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LoginViewModel @Inject constructor(
    private val spInfoManager: SpInfoManager,
    private val sessionManager: SessionManager,
    private val paymentManager: PaymentManager,
    private val resourceProvider: ContextResourceProvider,
    private val segmentAnalyticsLogger: SegmentAnalyticsLogger,
    private val eventLogger: EventLogger,
    private val alRepository: AlRepository,
    private val coroutineProvider: CoroutineProvider,
    private val actionRuleManager: ActionRuleManager
) : ViewModel() {

    /**
     * One-shot navigation events. They travel on a SharedFlow with no replay, so an event emitted
     * while nothing is collecting is lost rather than shown later.
     */
    enum class EventFlow {
        FIND_ACCOUNT_LINK_CLICKED,
        NEED_HELP_CLICKED,
        CREATE_ACCOUNT_CLICKED
    }

    /**
     * Each update replaces the whole state, and only the named fields are set. Any field left out
     * falls back to its default, so an error snapshot also clears loading and success.
     */
    data class LoginFlow(
        val loading: Boolean = false,
        val success: Boolean = false,
        val multipleSps: Boolean = false,
        val successHandy: Boolean = false,
        val error: Boolean = false,
        val errorMessage: String = ""
    )

    /**
     * Set on every edit through updateUsername and updatePassword. The KEY_CLOAK path sends these
     * values untrimmed; the other path trims them first.
     */
    private var username: String = ""
    private var password: String = ""

    val eventFlow = MutableSharedFlow<EventFlow>()
    /**
     * Starts from the all-default snapshot: not loading, no success, no error.
     */
    val loginFlow = MutableStateFlow(LoginFlow())

    fun loginClicked() {
        segmentAnalyticsLogger.logCustomTrack(LoginItemTappedMetric())
        // Loading is published first and can be replaced at once by the blank-field error. A
        // StateFlow keeps only the latest value, so a slow collector may see only the error.
        loginFlow.value = LoginFlow(loading = true)
        // Trimming makes whitespace-only input count as empty. For example, "   " as the password
        // fails here and never reaches doLogIn.
        if (username.trim().isEmpty() || password.trim().isEmpty()) {
            loginFlow.value = LoginFlow(
                error = true,
                errorMessage = resourceProvider.getString(R.string.login_username_pw_empty_error)
            )
            return
        }
        doLogIn()
    }

    private fun doLogIn() {
        // blockingGet holds the calling thread until the experiment variant is resolved, before
        // any flow starts.
        if (actionRuleManager.keycloakEvaluator.getVariant().blockingGet() == TestVariant.KEY_CLOAK) {
            alRepository.auth(username, password)
                .flatMapConcat {
                    alRepository.multipleLeadIds()
                }.flatMapConcat { multipleLeadIds ->
                    if (multipleLeadIds) {
                        flowOf(MULTIPLE_BUSINESSES)
                    } else {
                        // first() suspends until the selected-user flow yields a value and ignores
                        // any later ones.
                        val leadId = alRepository.getSelectedUserId().first()
                        // Runs before createSession and before requireSpInfo is read in onEach.
                        spInfoManager.alLogin(leadId)
                        flowOf(leadId)
                    }
                }.onEach { leadId ->
                    if (leadId == MULTIPLE_BUSINESSES) {
                        // For multiple businesses no session is created and no success metric is
                        // logged. The screen is only told to go on to business selection.
                        loginFlow.emit(LoginFlow(success = true, multipleSps = true))
                    } else {
                        createSession(leadId)
                        segmentAnalyticsLogger.logCustomTrack(LoginSuccessActionMetric(leadId))
                        if (spInfoManager.requireSpInfo().isGigPro) {
                            loginFlow.emit(LoginFlow(successHandy = true))
                        } else {
                            loginFlow.emit(LoginFlow(success = true))
                        }
                    }
                }.catch {
                    segmentAnalyticsLogger.logCustomTrack(
                        LoginFailureActionMetric()
                    )
                    if (it is UnauthorizedException) {
                        loginFlow.emit(
                            LoginFlow(
                                error = true,
                                errorMessage = resourceProvider.getString(R.string.invalid_username_and_password)
                            )
                        )
                    } else {
                        loginFlow.emit(
                            LoginFlow(
                                error = true,
                                errorMessage = resourceProvider.getString(R.string.generic_api_error)
                            )
                        )
                    }
                }.flowOn(coroutineProvider.io)
                .launchIn(viewModelScope)
        } else {
            // Emits exactly one LoginFlow per attempt. The try/catch is inside the builder, so
            // even failures reach the screen as emitted error states.
            flow {
                try {
                    // Blocking here is confined to the io dispatcher by the flowOn below.
                    val spInfo = spInfoManager.logIn(username.trim(), password.trim()).blockingGet()
                    createSession(spInfo.entityId)
                    try {
                        // A failed payment check only logs a failure metric and does not stop the
                        // login. The finally block below still emits success.
                        paymentManager.checkProActiveRx().blockingGet()
                    } catch (e: Exception) {
                        segmentAnalyticsLogger.logCustomTrack(
                            LoginFailureActionMetric()
                        )
                    } finally {
                        // Runs whether or not the payment check failed. If requireSpInfo throws
                        // here, the outer catch blocks handle it.
                        if (spInfoManager.requireSpInfo().isGigPro) {
                            emit(LoginFlow(successHandy = true))
                        } else {
                            // On this path the success metric is logged only for non-gig accounts.
                            // The KEY_CLOAK path logs it before branching.
                            val entityId = spInfoManager.requireSpInfo().entityId
                            segmentAnalyticsLogger.logCustomTrack(
                                LoginSuccessActionMetric(entityId)
                            )
                            emit(LoginFlow(success = true))
                        }
                    }
                } catch (loginError: HttpException) {
                    segmentAnalyticsLogger.logCustomTrack(
                        LoginFailureActionMetric()
                    )
                    // A missing response or error body becomes "", which sends the case to the
                    // server-unavailable branch.
                    val errorBodyString = loginError.response()?.errorBody()?.string() ?: ""
                    // For example, a 401 with an empty body, or a 500 with any body, shows the
                    // server-not-available message.
                    if (errorBodyString.isNotEmpty() && loginError.code() == 401) {
                        // A 401 whose body mentions "EnrollmentStatus" is treated as an account
                        // problem, not as wrong credentials.
                        if (errorBodyString.contains("EnrollmentStatus")) {
                            resourceProvider.getText(R.string.login_spinfo_invalid).run {
                                val spannable = SpannableString(this)
                                Linkify.addLinks(spannable, Linkify.PHONE_NUMBERS)
                                emit(LoginFlow(error = true, errorMessage = spannable.toString()))
                            }
                        } else {
                            emit(
                                LoginFlow(
                                    error = true,
                                    errorMessage = resourceProvider.getString(R.string.login_username_pw_error)
                                )
                            )
                        }
                    } else {
                        emit(
                            LoginFlow(
                                error = true,
                                errorMessage = resourceProvider.getString(R.string.login_server_not_available)
                            )
                        )
                    }
                } catch (loginError: IllegalStateException) {
                    segmentAnalyticsLogger.logCustomTrack(
                        LoginFailureActionMetric()
                    )
                    emit(
                        LoginFlow(
                            error = true,
                            errorMessage = resourceProvider.getString(R.string.login_consumer_login_error)
                        )
                    )
                } catch (loginError: SpSyncException) {
                    segmentAnalyticsLogger.logCustomTrack(
                        LoginFailureActionMetric()
                    )
                    // InvalidSpSyncException is checked before the generic sync error. It shares
                    // the same text and treatment as the EnrollmentStatus 401 case.
                    if (loginError is InvalidSpSyncException) {
                        resourceProvider.getText(R.string.login_spinfo_invalid).run {
                            val spannable = SpannableString(this)
                            Linkify.addLinks(spannable, Linkify.PHONE_NUMBERS)
                            emit(LoginFlow(error = true, errorMessage = spannable.toString()))
                        }
                    } else {
                        emit(
                            LoginFlow(
                                error = true,
                                errorMessage = resourceProvider.getString(R.string.login_spinfo_error)
                            )
                        )
                    }
                } catch (loginError: Exception) {
                    segmentAnalyticsLogger.logCustomTrack(
                        LoginFailureActionMetric()
                    )
                    val errorMessage =
                        resourceProvider.getString(R.string.network_not_available_try_again)
                    emit(LoginFlow(error = true, errorMessage = errorMessage))
                }

            }.onEach {
                // Forwards the single emitted state into the shared StateFlow that the screen
                // observes.
                loginFlow.emit(it)
            }.flowOn(coroutineProvider.io).launchIn(viewModelScope)
        }
    }

    /**
     * Builds the new session from attribution data already on the current session, turning each
     * null field into "". linkId is passed through as is.
     */
    private fun createSession(entityId: Long) {
        val session = sessionManager.session
        val requestUrl = if (session.referralUrl != null)
            session.referralUrl
        else
            ""
        val entryPointId = if (session.entryPointId != null)
            session.entryPointId.toString() else ""
        val linkId = session.linkId
        // Derived the same way as entryPointId, using ?. in place of the if expression above.
        val session2 = session.entryPointId?.toString() ?: ""
        val session3 = session.todoId?.toString() ?: ""

        // The argument order is positional and must match createSessionAsync. "promobiledroid" is
        // passed as a fixed string with every call.
        sessionManager.createSessionAsync(
            requestUrl,
            "promobiledroid",
            entryPointId,
            linkId,
            entityId,
            session2,
            session3
        )
    }

    fun updateUsername(username: String) {
        this.username = username
    }

    fun updatePassword(password: String) {
        this.password = password
    }

    /**
     * emit suspends, so it is wrapped in a flow launched in viewModelScope instead of being called
     * directly from a click handler.
     */
    fun findAccountLinkClicked() {
        flow {
            eventFlow.emit(EventFlow.FIND_ACCOUNT_LINK_CLICKED)
        }.launchIn(viewModelScope)
    }

    fun needHelpClicked() {
        flow {
            eventFlow.emit(EventFlow.NEED_HELP_CLICKED)
        }.launchIn(viewModelScope)
    }

    fun createAccountClicked() {
        flow {
            eventFlow.emit(EventFlow.CREATE_ACCOUNT_CLICKED)
        }.launchIn(viewModelScope)
    }

    /**
     * Logs a screen view for the login location. It is separate from the tap metric that
     * loginClicked logs.
     */
    fun logScreenEvent() {
        segmentAnalyticsLogger.log(getScreenMetric(Screen(AnalyticsScreenLocation.LOGIN)))
    }

    companion object {
        /**
         * Sentinel that the KEY_CLOAK path emits in place of a lead id when the account has
         * several businesses.
         */
        private const val MULTIPLE_BUSINESSES = -1L
    }
}
