/*
 * Defines the closed set of one-off actions for the accepted-lead screen: navigation, dialogs, zip
 * coverage results and starting a call. Variants that need data are data classes carrying it, and
 * the rest are singleton data objects. Because the class is sealed, a when over it can be
 * exhaustive without an else branch.
 */
package com.norrino.pros.opportunityleads.lead_accepted

import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.data.SpLead
import com.norrino.pros.utilities.LeadCaller
import io.reactivex.disposables.CompositeDisposable

sealed class AcceptedLeadAction {
    data class PromptAddZipCoverage(val zip: String) : AcceptedLeadAction()
    /**
     * Passes its own CompositeDisposable and SchedulerProvider along, so whoever handles this
     * action runs the call flow with them.
     */
    data class StartCallLeadFlow(val leadCaller: LeadCaller, val lead: SpLead, val disposables: CompositeDisposable, val schedulerProvider: SchedulerProvider, val suppressPrompt: Boolean) : AcceptedLeadAction()
    data class NavigateToChatActivity(val spLead: SpLead) : AcceptedLeadAction()
    data class NavigateToSmsActivity(val number: String) : AcceptedLeadAction()
    data class NavigateToTemplateActivity(val spLead: SpLead) : AcceptedLeadAction()

    data object ShowNumberNotTextableDialog : AcceptedLeadAction()
    data object ShowConnectNumber : AcceptedLeadAction()
    data class InformAddZipSuccess(val zip: String) : AcceptedLeadAction()
    data object InformAddZipFailure : AcceptedLeadAction()
    data class NavigateToDetailsActivity(val leadId: Long) : AcceptedLeadAction()
    data object ShowGenericErrorDialog : AcceptedLeadAction()
    data object ShowNetworkUnavailableError : AcceptedLeadAction()
    data object NavigateToPipeline : AcceptedLeadAction()
}
