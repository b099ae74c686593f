/*
 * Drives an account-lookup screen where the user enters either an email address or a phone number.
 * Attaching the view logs a page view and installs a length filter on the phone field. Each submit
 * logs a Segment action, validates the input, and shows an error dialog if the input is bad.
 * Otherwise it runs a lookup on the io scheduler and delivers the result on the ui scheduler, with
 * a progress dialog shown while it runs. Emails go through either spInfoManager or
 * unifiedConnectionFramework, depending on an A/B test; phone numbers always use spInfoManager.
 */
package com.norrino.pros.findaccount

import android.text.InputFilter
import android.text.Spanned

import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.utilities.EmailValidator
import com.norrino.library.validation.PhoneNumberValidator
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.segment.getActionMetric
import com.norrino.pros.analytics.utils.Action
import com.norrino.pros.findaccount.data.ContactType
import com.norrino.pros.mvp.BasePresenter
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.abtest.ABTest
import com.norrino.pros.utilities.abtest.ABTestManager
import com.norrino.pros.utilities.abtest.ABTestResult
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.UnifiedConnectionFramework

import io.reactivex.Single

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking

import timber.log.Timber

class DefaultFindAccountPresenter(
    schedulerProvider: SchedulerProvider,
    private val eventLogger: EventLogger,
    private val spInfoManager: SpInfoManager,
    private val resourceProvider: ResourceProvider,
    private val unifiedConnectionFramework: UnifiedConnectionFramework?,
    private val abTestManager: ABTestManager,
    private val segmentAnalyticsLogger: SegmentAnalyticsLogger
) : BasePresenter<FindAccountView>(schedulerProvider), FindAccountPresenter {

    override fun attachView(mvpView: FindAccountView) {
        super.attachView(mvpView)
        eventLogger.onPageView("Find Your Account")
        // The filter property is declared further down, but it is initialized during construction,
        // so it already exists by the time a view is attached.
        view?.setPhoneFilter(phoneNumberLengthFilter)
    }

    override fun useEmailInstead() {
        eventLogger.onPageView("Find Your Account: Email")
        eventLogger.event("Find Your Account: Use Email Instead")
        view?.toggleLayout(true, false)
    }

    override fun usePhoneNumberInstead() {
        eventLogger.onPageView("Find Your Account: Mobile Number")
        eventLogger.event("Find Your Account: Use Mobile Number Instead")
        view?.toggleLayout(false, true)
    }

    override fun unifiedAccountRecoveryTestEnabled(): Boolean {
        // Only the Test1 group selects the unified path; any other test result falls back to the
        // spInfoManager lookup.
        return abTestManager.test(ABTest.UnifiedAccountRecoveryEvaluator) == ABTestResult.TestGroup.Test1
    }

    override fun findAccountViaEmail(emailAddress: String?) {
        // Analytics
        segmentAnalyticsLogger.log(
            Action(
                screen = AnalyticsScreenLocation.RECOVER_YOUR_ACCOUNT,
                action = AnalyticsUserAction.ACCOUNT_RECOVERY_SEND_RESET_LINK
            ).getActionMetric(0L)
        )

        // The null-or-empty check short-circuits before EmailValidator runs, and it smart-casts
        // emailAddress to a non-null String for the calls below.
        if (emailAddress.isNullOrEmpty() || !EmailValidator.isValid(emailAddress)) {
            view?.showErrorDialog("Please enter a valid email address.")
            return
        }

        // Only the email flow consults the A/B test; phone lookups never reach findAccountV2.
        if (unifiedAccountRecoveryTestEnabled()) {
            findAccountV2(emailAddress)
        } else {
            findAccount(true, emailAddress)
        }
    }

    override fun findAccountViaPhoneNumber(phoneNumber: String?) {
        // Analytics
        segmentAnalyticsLogger.log(
            Action(
                screen = AnalyticsScreenLocation.RECOVER_YOUR_ACCOUNT,
                action = AnalyticsUserAction.ACCOUNT_RECOVERY_SEND_RESET_LINK
            ).getActionMetric(0L)
        )

        // A non-empty result from validatePhoneNumber is treated as a validation failure.
        if (phoneNumber.isNullOrEmpty() || PhoneNumberValidator.validatePhoneNumber(phoneNumber)
                .isNotEmpty()
        ) {
            view?.showErrorDialog("Please enter a valid phone number.")
            return
        }

        findAccount(false, phoneNumber)
    }

    private fun findAccount(isUsingEmail: Boolean, contact: String) {
        val request = spInfoManager.findAccount(
            if (isUsingEmail) ContactType.EMAIL else ContactType.PHONE,
            contact
        ).subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())

        // The progress dialog appears on subscribe, and doOnTerminate dismisses it after both
        // success and error. The subscription is collected in disposables alongside the
        // presenter's others.
        disposables.add(
            request.doOnSubscribe { view?.showProgressDialog() }
                .doOnTerminate {
                    view?.dismissProgressDialog()
                }
                .subscribe(
                    { response ->
                        val message = response.message.orEmpty()
                        if (message.isNotEmpty() && message.equals(contact, ignoreCase = true)) {
                            eventLogger.event(
                                if (isUsingEmail) "Find Your Account: Email Success" else "Find Your Account: Mobile Number Success"
                            )
                        } else {
                            Timber.e("'Find account' response does not match input: $message")
                            logFailure(isUsingEmail)
                        }
                        // Navigation happens on both branches, so a mismatched response still
                        // reaches the confirmation screen. Only a transport error stops the user
                        // here.
                        view?.navigateToFindAccountConfirmation(isUsingEmail, contact)
                    },
                    { error ->
                        Timber.e(error, "Error finding account")
                        logFailure(isUsingEmail)
                        view?.showErrorDialog(resourceProvider.getString(R.string.find_account_server_error))
                    })
        )
    }

    private fun findAccountV2(value: String) {
        val request = Single.fromCallable {
            // The flow is collected synchronously inside fromCallable, so the blocking happens on
            // the io thread. A null framework or an empty flow yields false.
            runBlocking {
                unifiedConnectionFramework?.findAccountV2(value)?.firstOrNull() ?: false
            }
        }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())

        disposables.add(
            request.doOnSubscribe { view?.showProgressDialog() }
                .doOnTerminate {
                    view?.dismissProgressDialog()
                }.subscribe(
                    { accountExists ->
                        if (accountExists) {
                            eventLogger.event("Find Your Account: Email Success")
                        } else {
                            // A false result logs a failure but still navigates below, the same
                            // way a mismatch does in findAccount.
                            logFailure(true)
                        }
                        view?.navigateToFindAccountConfirmation(true, value)
                    },
                    { error ->
                        Timber.e(error, "Error finding account")
                        logFailure(true)
                        view?.showErrorDialog(resourceProvider.getString(R.string.find_account_server_error))
                    })
        )
    }

    /**
     * Counts digits only, ignoring formatting characters. Returning cs accepts the insertion
     * unchanged, and returning "" rejects all of it rather than trimming it.
     */
    private val phoneNumberLengthFilter =
        InputFilter { cs: CharSequence?, start: Int, end: Int, sp: Spanned?, dstart: Int, dend: Int ->
            Timber.d(
                "phone number filter state: cs=%s %d %d sp=%s %d %d",
                cs, start, end, sp, dstart, dend
            )
            // An empty source means a deletion, which is always allowed.
            if (cs.isNullOrEmpty()) {
                return@InputFilter cs
            }

            val textFieldEmpty = dstart == 0 && dend == sp!!.length
            val replacingWholeString = start == 0 && end == cs.length
            // A whole-string insert into an empty field, such as a paste. "1-555-123-4567" strips
            // to 11 digits with a leading 1 and is kept. "555-123-45678" strips to 11 digits
            // without a leading 1 and is rejected.
            if (textFieldEmpty && replacingWholeString) {
                val csStripped = PhoneNumberValidator.stripNonDigits(cs.toString())
                val hasPrefix = csStripped.startsWith("1")

                return@InputFilter if (csStripped.length > 10 && (!hasPrefix || csStripped.length > 11)) {
                    Timber.d(
                        "truncating phone number filter state: cs=%s %d %d sp=%s %d %d",
                        cs, start, end, sp, dstart, dend
                    )
                    ""
                } else {
                    cs
                }
            }

            if (sp == null) {
                return@InputFilter cs
            }

            val spStripped = PhoneNumberValidator.stripNonDigits(sp.toString())
            val csStripped = PhoneNumberValidator.stripNonDigits(cs.toString())
            val hasPrefix = spStripped.startsWith("1")

            // If the field already holds more than 11 digits, all further input is refused.
            if (spStripped.length > 11) {
                return@InputFilter ""
            }

            // With a leading 1 in the field, up to 11 digits in total are allowed. The second
            // clause lets a 1 (or "1" plus one more digit) be typed at position 0 ahead of a
            // complete 10-digit number. For example, typing "1" before "5551234567" is accepted.
            if ((hasPrefix && (spStripped.length + csStripped.length) <= 11) ||
                (spStripped.length == 10 && csStripped.startsWith("1") && dstart == 0 && csStripped.length <= 2)
            ) {
                return@InputFilter cs
            }

            // Without a prefix, the total is capped at 10. Nine existing digits plus "2" is
            // accepted, but nine plus "23" is rejected.
            if ((spStripped.length + csStripped.length) <= 10) {
                return@InputFilter cs
            }

            ""
        }

    override fun onBackPressed() {
        eventLogger.event("Find Your Account: Back")
    }

    /**
     * Shared by both lookup paths so failure events use the same names whether the lookup
     * mismatched or errored.
     */
    private fun logFailure(isUsingEmail: Boolean) {
        eventLogger.event(
            if (isUsingEmail) "Find Your Account: Email Failure" else "Find Your Account: Mobile Number Failure"
        )
    }
}
