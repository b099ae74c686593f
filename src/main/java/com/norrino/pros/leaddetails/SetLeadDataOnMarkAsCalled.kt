package com.norrino.pros.leaddetails

import com.norrino.pros.data.SpLead

class SetLeadDataOnMarkAsCalled(private val presenter: LeadDetailsPresenter2.Default): (SpLead) -> Unit {
    override fun invoke(lead: SpLead) {
        // Assign first, because the reminder removal reads leadId back from presenter.leadData.
        presenter.leadData = LeadDetailsPresenter2.Default.Companion.LeadData(lead, LeadDetailsPresenter2.Default.Companion.LeadData.LoadedFrom.API)
        presenter.localPushNotificationManager.removeGuidedSuccessCallReminder(presenter.leadData.lead.leadId, true)
        presenter.tryToShowNextStepsBottomSheet()

        presenter.refreshAllData()
    }
}
