/*
 * Builds one HeaderSection from the held lead for every Boolean it receives and passes it
 * downstream. The view model formats the date and looks up the status option. The section's two
 * callbacks send status removal and notification dismissal back to that same view model.
 */
package com.norrino.pros.leaddetails.viewmodel

import com.norrino.pros.leaddetails.data.HeaderSection
import com.norrino.pros.leaddetails.data.StatusInfo
import kotlinx.coroutines.flow.FlowCollector
import java.util.Date

/** Turns each upstream flag into a header section for the given lead. */
internal class HeaderSectionCollector(
    hsf: FlowCollector<HeaderSection>,
    ldnvm: LeadDetailsNewViewModel,
    ld: LeadData
) : FlowCollector<Boolean> {
    private val collector: FlowCollector<HeaderSection> = hsf
    private val model: LeadDetailsNewViewModel = ldnvm
    private val leadData: LeadData = ld

    override suspend fun emit(manualStatusUpdatePending: Boolean) {
        // A null creation time falls back to the time of this emit, so the header always has a
        // date to format.
        var createDateTime = leadData.spLead.leadCreateDateTime
        if (createDateTime == null) {
            createDateTime = Date()
        }

        // A null description becomes an empty string.
        var taskDescription = leadData.spLead.taskDescription
        if (taskDescription == null) {
            taskDescription = ""
        }

        // Only the pending flag changes between emissions; the fourth argument is always false.
        collector.emit(
            HeaderSection(
                model.formatDate(createDateTime),
                taskDescription,
                model.findStatusOption(leadData.spLead),
                false,
                manualStatusUpdatePending,
                { statusInfo: StatusInfo -> model.removeStatusOption(statusInfo) },
                { model.dismissAutoStatusNotification() }
            )
        )
    }
}
