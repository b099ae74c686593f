package com.norrino.pros.leaddetails

import com.norrino.pros.data.SpLead
import com.norrino.pros.leads.LeadStatus

internal class UpdateLeadStatusOnSuccess(
    private val presenter: LeadDetailsPresenter2.Default,
    private val newStatus: LeadStatus,
    private val onSuccess: (SpLead)->Unit
) : (SpLead)->Unit
{
    override fun invoke(updatedLead: SpLead) {
        // Stores the lead first, so the later calls read the updated lead, marked as loaded from
        // the API.
        presenter.leadData = LeadDetailsPresenter2.Default.Companion.LeadData(
            updatedLead,
            LeadDetailsPresenter2.Default.Companion.LeadData.LoadedFrom.API
        )
        presenter.displayUpdatedStatus()
        presenter.checkRequestReviewOnStatusUpdate(newStatus)
        // A closed status cancels the guided appointment reminder for the lead just stored.
        if (newStatus.isClosed()) {
            presenter.localPushNotificationManager.cancelGuidedSuccessAppointmentReminder(presenter.leadData.lead)
        }
        // The caller's callback runs last, after presenter state reflects the update.
        onSuccess(updatedLead)

    }
}
