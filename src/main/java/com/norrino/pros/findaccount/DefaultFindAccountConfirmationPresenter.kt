/*
 * Drives the screen telling the user to check the email address or phone number they gave to find
 * their account. The constructor's usedEmail flag and contact string, plus an A/B test result,
 * decide which strings attachView puts into the view's header, help text and HTML-parsed
 * instruction text. The other overrides log user actions with email- or text-specific event names,
 * and one opens the dialer with a support number.
 */
package com.norrino.pros.findaccount

import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.library.utils.StringUtils
import com.norrino.pros.R
import com.norrino.pros.mvp.BasePresenter
import com.norrino.pros.utilities.HtmlParser
import com.norrino.pros.utilities.abtest.ABTest
import com.norrino.pros.utilities.abtest.ABTestManager
import com.norrino.pros.utilities.abtest.ABTestResult
import com.norrino.pros.utilities.di.PhoneProvider
import com.norrino.pros.utilities.di.ResourceProvider

/**
 * usedEmail picks every email-versus-text branch; contactInfo is shown as given for email,
 * otherwise passed through StringUtils.formatPhone.
 */
class DefaultFindAccountConfirmationPresenter(schedulerProvider: SchedulerProvider, private val eventLogger: EventLogger,
                                              private val resourceProvider: ResourceProvider,
                                              private val htmlParser: HtmlParser<out CharSequence>,
                                              private val usedEmail: Boolean,
                                              private val contactInfo: String,
                                              private val abTestManager: ABTestManager,
                                              private val phoneProvider: PhoneProvider):
    BasePresenter<FindAccountConfirmationView>(schedulerProvider), FindAccountConfirmationPresenter{

    override fun attachView(mvpView: FindAccountConfirmationView) {
        // super.attachView runs first so view is set before the view? calls below; if view is
        // null, those setters are skipped.
        super.attachView(mvpView)
        if(usedEmail){
            eventLogger.onPageView("Find Your Account: Check Your Email")
        } else {
            eventLogger.onPageView("Find Your Account: Check Your Text Messages")
        }
        val contactInfo = this.contactInfo

        val formatNumber = if(usedEmail) {
            contactInfo
        } else {
            StringUtils.formatPhone(contactInfo)
        }


        // In the test group the instruction string takes no format argument, so the contact is not
        // shown; otherwise formatNumber fills an email or text-message format string.
        val instructionText =
                if (unifiedAccountRecoveryTestEnabled()) {
                    resourceProvider.getString(R.string.reset_confirmation_unified_account_recovery_test)
                } else {
                    resourceProvider.getString(if (usedEmail) R.string.password_reset_confirmation_formatstr_email_new else R.string.password_reset_confirmation_formatstr_new,
                            formatNumber)
                }
            // The test is queried a second time here; the test group gets the call-for-help
            // wording.
            view?.setNeedHelpText(
                    if (unifiedAccountRecoveryTestEnabled()) {
                        resourceProvider.getString(R.string.need_help_call)
                    } else {
                        resourceProvider.getString(R.string.need_help)
                    })

        // Parsing as HTML lets markup in the resource string render in the view.
        val formattedSpannable = htmlParser.fromHtml(instructionText)

        view?.setHeaderText(resourceProvider.getString(if (usedEmail) R.string.password_reset_confirmation_email_header else R.string.password_reset_confirmation_text_message_header_new))
        view?.setInstructionText(formattedSpannable)

    }

    override fun didNotReceiveLink() {
        if(usedEmail){
            eventLogger.event("Find Your Account: Did Not Receive Email")
        }else {
            eventLogger.event("Find Your Account: Did Not Receive Text")
        }
    }

    override fun onBackPressed() {
        if(usedEmail){
            eventLogger.event("Find Your Account: Check Email Back")
        } else {
            eventLogger.event("Find Your Account: Check Text Message Back")
        }
    }

    override fun callCustomerService() {
        // The number comes from string resources rather than from contactInfo.
        val customerServicePhone = resourceProvider.getString(
                R.string.account_billing_phone_number)
        phoneProvider.startDialerActivity(customerServicePhone)
    }

    override fun unifiedAccountRecoveryTestEnabled(): Boolean{
        // True only for the Test1 group; any other result keeps the non-test copy.
        return abTestManager.test(ABTest.UnifiedAccountRecoveryEvaluator) == ABTestResult.TestGroup.Test1
    }

}
