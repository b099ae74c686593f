/*
 * Declares what the presenter can ask of the accept screen: fill in lead text, navigate to the
 * detail, chat, SMS, email or pipeline screens, and show errors, progress and zip-coverage
 * prompts, with call-related callbacks inherited from LeadCallerViewDelegate.
 */
package com.norrino.pros.opportunityleads

import android.content.Intent
import com.norrino.pros.baseactivities.view.BottomNavView
import com.norrino.pros.data.SpLead
import com.norrino.pros.utilities.LeadCallerViewDelegate

interface OpportunityLeadAcceptView : BottomNavView, LeadCallerViewDelegate {

    fun setTitleWithConsumerName(consumerName: String)

    fun setRemainingData(spLead: SpLead)

    /**
     * Takes an intent the caller has already built, and the activity finishes itself before
     * starting it.
     */
    fun startLeadDetailsActivity(intent: Intent)

    fun startChatActivity(spLead: SpLead)

    fun showErrorDialog(message: String)

    fun startSmsActivity(phoneNumber: String)

    /**
     * The lambda runs only if the user picks the dialog's email option.
     */
    fun showNumberNotTextableDialog(onSendEmailClicked: () -> Unit)

    fun startEmailTemplateActivity(lead: SpLead)

    fun showNetworkUnavailableError()

    fun startLeadPipeline()

    fun dismissNewProgressDialog()

    fun showNewProgressDialog(message: Int)

    fun promptAddZipCoverage(zip: String, onNegative: () -> Unit, onPositive: () -> Unit)

    fun informAddZipSuccess(zip: String)

    fun informAddZipFailure()

    fun showLoading()

    fun hideLoading()
}
