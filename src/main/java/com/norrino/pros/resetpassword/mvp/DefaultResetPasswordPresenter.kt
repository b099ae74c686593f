/*
 * Drives a screen where a user sets a new password, either from a reset token or from login data
 * on a first sign-in. Attaching a view reads the intent data into fields, then sets up the view's
 * text from those fields, so that order is required. Submitting checks the two password fields and
 * then follows one of two Rx paths: token reset, or accept terms then set password and log in.
 * Both paths end in shared success navigation or failure dialogs, and the progress indicator
 * brackets each request.
 */
package com.norrino.pros.resetpassword.mvp

import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.appproperty.AppPropInterface
import com.norrino.pros.findaccount.data.ResetPasswordFailedResponse
import com.norrino.pros.mvp.BasePresenter
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.spinfomanager.model.SpLoginDTO
import com.norrino.pros.utilities.MoshiHelper
import com.norrino.pros.utilities.di.ResourceProvider
import io.reactivex.Completable
import timber.log.Timber

class DefaultResetPasswordPresenter(
    schedulerProvider: SchedulerProvider,
    private var intentData: ResetPasswordPresenter.IntentData,
    private val eventLogger: EventLogger,
    private val spInfoManager: SpInfoManager,
    private val appPropManager: AppPropertyManager,
    private val resourceProvider: ResourceProvider
) : BasePresenter<ResetPasswordView>(schedulerProvider), ResetPasswordPresenter {

    /**
     * Picks where success navigates; the login path always sets it to true.
     */
    private var isFirstTimeUser = false
    /**
     * Only the login path sets this, so on the token path it stays false when passed to the view.
     */
    private var explicitTermsAndConditions = false

    /**
     * Read only on the token path of validateAndSubmit, which runs when loginData is null.
     */
    private var passwordToken: String? = null
    /**
     * Read in setUpViews, so handleIntentData must assign it first; tests can set it directly.
     */
    private lateinit var username: String

    // only set for login intent data
    private var loginData: SpLoginDTO? = null

    /**
     * handleIntentData must run before setUpViews, because setUpViews reads username and
     * explicitTermsAndConditions.
     */
    override fun attachView(mvpView: ResetPasswordView) {
        super.attachView(mvpView)

        eventLogger.onPageView("Welcome to HA: Password Creation")

        handleIntentData()
        setUpViews()
    }

    override fun onTermsAndConditionsLinkClicked() {
        eventLogger.event("Welcome to HA: Terms and Conditions")

        view?.showTermsAndConditions()
    }

    override fun onTermsAndConditionsCheckChanged(isChecked: Boolean) {
        checkUpdateButtonEnabled()
    }

    /**
     * A detached view yields null text, which counts as empty, and null for the checkbox, which
     * counts as unchecked, so the button is disabled.
     */
    override fun checkUpdateButtonEnabled() {
        val passwordEntered = !view?.getPasswordText().isNullOrEmpty()
                && !view?.getConfirmPasswordText().isNullOrEmpty()

        view?.setUpdatePasswordButtonEnabled((view?.isTermsChecked() ?: false)
                && passwordEntered)
    }

    override fun validateAndSubmit() {
        // A local copy lets the nullable field smart-cast inside the Rx lambdas below.
        val loginData = this.loginData

        // Emptiness is checked before equality, so two empty fields show the must-enter dialog
        // rather than the must-match dialog.
        if (view?.getPasswordText().isNullOrEmpty()
            || view?.getConfirmPasswordText().isNullOrEmpty()
        ) {
            eventLogger.event("Welcome to HA: Password Creation Failure")
            view?.showMustEnterPasswordsErrorDialog()
        } else if (view?.getPasswordText() != view?.getConfirmPasswordText()) {
            eventLogger.event("Welcome to HA: Password Creation Failure")
            view?.showPasswordsMustMatchErrorDialog()
        } else {
            // Token path: one createNewPassword call, with errors mapped through the
            // reset-password default message.
            if (loginData == null) {
                disposables.add(spInfoManager
                    .createNewPassword(
                        passwordToken!!,
                        view?.getPasswordText()!!
                    )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .doOnSubscribe { view?.showPasswordResetInProgress() }
                    .doOnTerminate { view?.dismissPasswordResetProgress() }
                    .subscribe(
                        { onPasswordSuccess() },
                        {
                            onPasswordFailed(
                                it,
                                resourceProvider.getString(R.string.reset_password_error)
                            )
                        }
                    ))
            } else {
                // Login path: accepting the terms must complete before the password call starts,
                // and the doOnError here sees only the accept failure, because it sits before
                // andThen.
                disposables.add(spInfoManager.acceptTermsAndConditions(
                    loginData.entityId,
                    loginData.entityHash
                )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .doOnError { onAcceptTermsAndConditionsFailed() }
                    .andThen(Completable.defer {
                        // Defer builds this call only after the terms succeed, so the password
                        // text is read at that moment.
                        spInfoManager.setPasswordAndLogIn(
                            view?.getPasswordText()!!,
                            loginData.entityId,
                            loginData.entityHash
                        )
                            .subscribeOn(schedulerProvider.io())
                            .observeOn(schedulerProvider.ui())
                            .doOnComplete { onPasswordSuccess() }
                            .doOnError {
                                onPasswordFailed(
                                    it,
                                    resourceProvider.getString(R.string.set_password_error)
                                )
                            }
                    })
                    .doOnSubscribe { view?.showPasswordResetInProgress() }
                    .doOnTerminate { view?.dismissPasswordResetProgress() }
                    .onErrorComplete()
                    .subscribe())
            }
        }
    }

    override fun onHomeButtonClicked() {
        view?.navigateToLogIn()
    }

    /**
     * The var is copied to a local val so that the when branches can smart-cast it.
     */
    private fun handleIntentData() {
        // variables are initialized through the intent data
        @Suppress("MoveVariableDeclarationIntoWhen")
        val intentData = intentData

        when (intentData) {
            is ResetPasswordPresenter.PasswordIntentData -> {
                isFirstTimeUser = intentData.findAccountDetails.isFirstTimeUser
                // A null alias becomes an empty username.
                username = intentData.findAccountDetails.userAlias ?: ""
                passwordToken = intentData.passwordToken
            }
            is ResetPasswordPresenter.LoginIntentData -> {
                // Login intent data always counts as a first-time user, so success leads to
                // new-member tips.
                isFirstTimeUser = true

                loginData = intentData.loginData
                username = intentData.loginData.userName

                // The stored property string is parsed by the type of its default. Here the
                // default is Boolean, so "true" gives true, while a missing value gives null and
                // the default is used.
                val api: AppPropInterface<Boolean> = AppProp.ForceExplicitTermsAction
                val propName = api.propName
                val defaultValue = api.defaultValue
                val firstValue = appPropManager.getAppProperty(api.component, propName).firstValue
                // parse the stored string according to the type of the default value
                val value: Any? = when (defaultValue as Any?) {
                    is Boolean -> firstValue?.toBoolean()
                    is Double -> firstValue?.toDouble()
                    is Long -> firstValue?.toLong()
                    is Int -> firstValue?.toInt()
                    is AppProp.DaysOfWeek -> firstValue?.let { stored ->
                        AppProp.DaysOfWeek.values().firstOrNull { it.stringValue == stored } ?: stored
                    }
                    else -> firstValue
                }
                // Any value that is not a Boolean falls back to the property's default.
                explicitTermsAndConditions = value as? Boolean ?: defaultValue
            }
        }
    }

    /**
     * Does nothing when no view is attached.
     */
    private fun setUpViews() {
        view?.let { view ->
            val api: AppPropInterface<Int> = AppProp.AccountPasswordMaxLength
            val propName = api.propName
            val defaultValue = api.defaultValue
            // For this Int property, a stored "64" gives 64. toIntOrNull turns a non-numeric
            // string into null, so the default is used instead of throwing.
            val firstValue = appPropManager.getAppProperty(api.component, propName).firstValue
            // parse the stored string according to the type of the default value
            val value: Any? = when (defaultValue as Any?) {
                is Boolean -> firstValue?.toBoolean()
                is Double -> firstValue?.toDouble()
                is Long -> firstValue?.toLong()
                is Int -> firstValue?.toIntOrNull()
                is AppProp.DaysOfWeek -> firstValue?.let { stored ->
                    AppProp.DaysOfWeek.values().firstOrNull { it.stringValue == stored } ?: stored
                }
                else -> firstValue
            }
            val maxLength = (value as? Int ?: defaultValue).toInt()

            view.setUpText(
                maxLength,
                username,
                explicitTermsAndConditions
            )
        }
    }

    /**
     * Unchecking the terms and then rechecking the button leaves the button disabled until the
     * user checks the terms again.
     */
    private fun onAcceptTermsAndConditionsFailed() {
        view?.setTermsChecked(false)
        checkUpdateButtonEnabled()
        view?.showTermsAndConditionsErrorDialog()
    }

    /**
     * Logged and run once for each successful path, on the UI scheduler.
     */
    private fun onPasswordSuccess() {
        eventLogger.event("Welcome to HA: Password Creation Success")

        if (isFirstTimeUser) {
            view?.navigateToNewMemberTips()
        } else {
            view?.navigateToPipeline()
        }
    }

    /**
     * An IllegalStateException shows the wrong-kind-of-account dialog without logging a failure
     * event. Any other failure logs the event, picks a message, and shows it.
     */
    internal fun onPasswordFailed(throwable: Throwable, defaultMessage: String) {
        if (throwable is IllegalStateException) {
            view?.showWrongKindOfAccountErrorDialog()
        } else {
            eventLogger.event("Welcome to HA: Password Creation Failure")

            // Only HTTP errors below 500 are parsed. A 400 whose JSON body carries a message shows
            // that message, while a 503 reaches the else branch.
            val message = (if (throwable is retrofit2.HttpException && throwable.code() < 500) {
                // A missing response, a missing body, failed JSON parsing or a null message all
                // throw inside runCatching. The error is then logged and defaultMessage is used.
                runCatching {
                    MoshiHelper.moshi
                        .adapter(ResetPasswordFailedResponse::class.java)
                        .fromJson(
                            throwable.response()!!
                                .errorBody()!!
                                .string()
                        )!!
                        .message!!
                }.also { result ->
                    result.exceptionOrNull()?.let {
                        Timber.e(it)
                    }
                }.getOrNull() ?: defaultMessage
            } else {
                // For this exception type, the raw error body of the wrapped HTTP cause is shown
                // as is. When the cause is not an HTTP error or has no body, the message is an
                // empty string.
                if (throwable is SpInfoManager.GeneralSpSyncException) {
                    (throwable.cause as? retrofit2.HttpException)
                        ?.response()
                        ?.errorBody()
                        ?.string() ?: ""
                } else {
                    defaultMessage
                }
            })

            view?.showResponseErrorDialog(message)
        }
    }

    /**
     * Replaces the intent data; it takes effect only when handleIntentData next runs, on
     * attachView.
     */
    fun setIntentDataForTesting(data: ResetPasswordPresenter.IntentData) {
        intentData = data
    }

    fun setUsernameForTesting(username: String) {
        this.username = username
    }

}
