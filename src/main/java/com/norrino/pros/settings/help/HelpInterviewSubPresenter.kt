/*
 * Declares the presenter for the help topic screen. setup receives the topic, the click handlers
 * route user actions, and isOnHold and shouldShowCreditRequest answer state queries such as
 * whether the credit request block should show.
 */
package com.norrino.pros.settings.help

import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter

interface HelpInterviewSubPresenter : BottomNavPresenter<HelpInterviewSubView> {
    fun setup(type: HelpInterviewSubActivity.HelpInterviewSubActivityType)
    fun callCustomerSupport()
    fun onBillingStatementClicked()
    fun goToLeadFlowManagement()
    fun startFeedbackEmailActivity(recipients: Array<String>, subject: String, message: String?)
    fun isOnHold(): Boolean
    fun shouldShowCreditRequest(): Boolean
}
