/*
 * Drives the login screen: it checks the entered credentials, logs in through the sp info manager
 * on the io scheduler, creates a session from the returned entity id, then checks pro status and
 * routes to one of three destinations. doLogIn turns each login error into a failure record and a
 * matching dialog, so the subscriber's error branch only logs and hides progress. The screen
 * display, each user action and each login outcome go to the Segment logger, and most also go to
 * the event logger. Subscriptions are added to the base presenter's disposables, and view calls
 * use safe calls, so they are skipped while no view is attached.
 */
package com.norrino.pros.login

import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.login.LoginScreenActionMetric
import com.norrino.pros.analytics.login.LoginScreenDisplayMetric
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.mvp.BasePresenter
import com.norrino.pros.mvp.MvpPresenter
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.spinfomanager.model.SpLoginDTO
import com.norrino.pros.utilities.DeviceUtility
import com.norrino.pros.utilities.di.ResourceProvider
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.HttpException
import timber.log.Timber

interface LoginPresenter : MvpPresenter<LoginView> {

    fun onLogInButtonClicked(username: String, password: String)

    fun onFindAccountClicked()

    fun onUpButtonClicked()


    /**
     * isFromValuePropositionPage decides whether a successful login marks the value proposition
     * sequence as completed.
     */
    class Default(
        schedulerProvider: SchedulerProvider,
        managerFactory: ManagerFactory,
        private val resourceProvider: ResourceProvider,
        private val isFromValuePropositionPage: Boolean,
        private val segmentAnalyticsLogger: SegmentAnalyticsLogger
    ) : BasePresenter<LoginView>(schedulerProvider), LoginPresenter {

        private val paymentManager = managerFactory.paymentManager
        private val spInfoManager = managerFactory.spInfoManager
        private val sessionManager = managerFactory.sessionManager
        private val eventLogger = managerFactory.eventLogger

        private val loginValuePropositionManager = managerFactory.loginValuePropositionManager

        // Each attach records a page view and a display metric, so attaching the same presenter
        // again logs the display again.
        override fun attachView(mvpView: LoginView) {
            super.attachView(mvpView)

            eventLogger.onPageView("Login V2")
            segmentAnalyticsLogger.log(LoginScreenDisplayMetric())
        }

        // The tap metric is recorded before validation, so empty submissions are counted too. Only
        // the username is trimmed: "  bob " becomes "bob". The password is checked as entered, so
        // a password of only spaces passes the empty check.
        override fun onLogInButtonClicked(username: String, password: String) {
            eventLogger.event("Login V2: Log In")
            recordActionMetrics(AnalyticsUserAction.LOG_IN)

            val usernameTrimmed = username.trim()

            if (usernameTrimmed.isEmpty() || password.isEmpty()) {
                view?.showErrorDialog(resourceProvider.getString(R.string.login_username_pw_empty_error))
                return
            }

            // The keyboard is hidden only once validation passes, so on the empty-field path it
            // stays open behind the dialog.
            view?.hideSoftKeyboard()

            // createSession swallows its own errors, so any error that reaches the error callback
            // comes from doLogIn. A session failure still goes on to the success branch. Progress
            // is shown when the chain is subscribed, before the network call starts.
            disposables.add(
                doLogIn(usernameTrimmed, password)
                    .flatMapCompletable { loginInfo ->
                        createSession(loginInfo.entityId)
                    }
                    .doOnSubscribe { view?.showLogInProgress() }
                    .subscribe(
                        {
                            // Routing waits for the pro-active check callback. Each branch hides
                            // progress after it navigates. requireSpInfo relies on the sp info
                            // that the login step has just loaded.
                            paymentManager.checkProActive(callback = {
                                
                                // if we're only logging into handy
                                if (spInfoManager.requireSpInfo().isGigPro) {
                                    view?.navigateToHandy()
                                    view?.hideLogInProgress()

                                } else {
                                    // UCF is ready, navigate to UCF screen
                                    if (ManagerFactory.getInstance().unifiedConnectionFramework != null) {
                                        ManagerFactory.getInstance().unifiedConnectionFramework?.navigateToUnifiedBusinessList()
                                        view?.hideLogInProgress()
                                    } else {
                                        view?.navigateToRouter()
                                        view?.hideLogInProgress()
                                    }
                                }
                            })
                        },
                        { error ->
                            Timber.e(error, "Error logging in")
                            // No dialog is shown here because doOnError in doLogIn has already
                            // shown one.
                            view?.hideLogInProgress()
                            // This case is handled already and log in errors are shown via view.
                        }
                    )
            )
        }

        override fun onFindAccountClicked() {
            eventLogger.event("Login V2: Don’t Know Username or Password")
            recordActionMetrics(AnalyticsUserAction.LOG_IN_HELP)
            view?.navigateToFindAccount()
        }

        override fun onUpButtonClicked() {
            eventLogger.event("Login V2: Hide Log In")
            view?.navigateBackToValueProposition()
        }

        // observeOn comes before doOnError, so the error handling and its view calls run on the ui
        // scheduler. HTTP errors only get the specific dialogs when the status is 401 and the body
        // is not empty. Example: a 401 with an empty body falls to the generic branch and is
        // logged as a server error with code 401. Non-HTTP errors are logged with fixed codes,
        // either 401 or 500.
        private fun doLogIn(usernameTrimmed: String, password: String): Single<SpLoginDTO> {
            return spInfoManager.logIn(usernameTrimmed, password)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnError { error ->
                    if (error is HttpException) {
                        // The body is read once into errBody, because an OkHttp response body can
                        // be consumed only once.
                        val errBody = error.response()?.errorBody()?.string() ?: ""
                        if (errBody.isNotEmpty() && error.code() == 401) {
                            // Login failed
                            if (errBody.contains("EnrollmentStatus")) {
                                logLoginFailed(LoginErrorTypes.BAD_ENROLLMENT_STATUS, error.code())
                                view?.showBadSpEnrollmentStatusDialog()
                            }
                            else {
                                logLoginFailed(LoginErrorTypes.INVALID_LOGIN, error.code())
                                view?.showErrorDialog(resourceProvider.getString(R.string.login_username_pw_error))
                            }
                        } else {
                            // Server error
                            logLoginFailed(LoginErrorTypes.GENERIC, error.code())
                            view?.showErrorDialog(resourceProvider.getString(R.string.login_server_not_available))
                        }
                    } else if (error is IllegalStateException) {
                        // Wrong user type
                        logLoginFailed(LoginErrorTypes.WRONG_USER_TYPE, 401)
                        view?.showErrorDialog(resourceProvider.getString(R.string.login_consumer_login_error))
                    } else if (error is SpInfoManager.SpSyncException) {
                        // The Invalid subtype is tested inside the SpSyncException branch. It maps
                        // to the same enrollment dialog as a 401 whose body contains
                        // EnrollmentStatus. Any other sync failure is logged with code 500.
                        if (error is SpInfoManager.InvalidSpSyncException) {
                            logLoginFailed(LoginErrorTypes.BAD_ENROLLMENT_STATUS, 401)
                            view?.showBadSpEnrollmentStatusDialog()
                        } else {
                            logLoginFailed(LoginErrorTypes.FAILED_SP_INFO, 500)
                            view?.showErrorDialog(resourceProvider.getString(R.string.login_spinfo_error))
                        }
                    } else {
                        logLoginFailed(LoginErrorTypes.GENERIC, 500)
                        view?.showErrorDialog(resourceProvider.getString(R.string.network_not_available_try_again))
                    }
                }
                .doAfterSuccess {
                    // This runs only after the value has been passed on to flatMapCompletable, so
                    // the success metric is recorded whether or not the session is created.
                    recordActionMetrics(AnalyticsUserAction.LOG_IN_SUCCESSFUL)

                    // Consider user has completed the value prop sequence after a successful login
                    if (isFromValuePropositionPage) {
                        loginValuePropositionManager.hasSeenValuePropositionAndLoggedIn = true
                    }
                }
        }

        // Sends the failure to both loggers. The Segment record carries the code, the error text
        // and the device name. The event logger gets only the reason.
        private fun logLoginFailed(errorType: LoginErrorTypes, errorCode: Int) {
            val loggingParams: MutableMap<String, Any> = mutableMapOf()
            loggingParams.put("errorCode", errorCode)
            loggingParams.put("errorText", errorType.eventParameterValue)
            loggingParams.put("clientID", DeviceUtility().getDeviceName())

            recordActionMetrics(AnalyticsUserAction.LOG_IN_FAILED, loggingParams)

            eventLogger.event("Login failed", "reason", errorType.eventParameterValue)
        }

        // fromAction defers reading the existing session until subscription, which happens on io.
        // Null fields become empty strings, and entryPointId is passed in two positions. Errors
        // are logged and turned into completion, so login navigation never blocks on the session.
        private fun createSession(entityId: Long): Completable {
            return Completable.fromAction {
                val existingSession = sessionManager.getSession()
                sessionManager.createSessionAsync(
                    existingSession.referralUrl.orEmpty(),
                    "promobiledroid",
                    existingSession.entryPointId?.toString().orEmpty(),
                    existingSession.linkId,
                    entityId,
                    existingSession.entryPointId?.toString().orEmpty(),
                    existingSession.todoId?.toString().orEmpty()
                )
            }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnError { error -> Timber.w(error, "Error creating login session") }
                .onErrorComplete() // swallow session errors and continue
        }

        // Extra properties are merged into the metric's own properties map only when both exist.
        // Without extras, the metric is logged with its defaults.
        private fun recordActionMetrics(action: AnalyticsUserAction, properties: Map<String, Any>? = null) {
            val metric = LoginScreenActionMetric(action)

            properties?.let { metric.properties?.putAll(it) }

            segmentAnalyticsLogger.log(metric)
        }
    }
}
