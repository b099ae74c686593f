/*
 * Declares what the help topic presenter can ask its screen to do: build the layout for a topic,
 * show device and account details, and open the dialer, billing, lead-flow, e-mail or on-hold
 * dialog.
 */
package com.norrino.pros.settings.help

import com.norrino.pros.baseactivities.view.BottomNavView

interface HelpInterviewSubView : BottomNavView {
    fun setup(type: HelpInterviewSubActivity.HelpInterviewSubActivityType)
    fun bindHelpData(
        manufacturer: String?,
        model: String?,
        carrier: String?,
        accountNumber: String?,
        osVersion: String?,
        appVersion: String?
    )

    fun callCustomerSupport()
    fun goToBillingStatement()
    fun showAccountOnHoldDialog()
    fun goToLeadFlowManagementActivity()
    fun goToLeadFlowManagementRefactoredActivity()
    fun startFeedbackEmailActivity(recipients: Array<String>, subject: String, message: String?)

}
