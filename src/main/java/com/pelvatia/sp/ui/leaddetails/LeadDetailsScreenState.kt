/*
 * Holds the lead details slice of the app state. It includes the loaded lead, loading and expand
 * flags, the call log the quick message flow reads, and the saved state of the project details
 * list. Every field has a default, so an empty state has leadId 0, no lead, and both sections
 * collapsed.
 */
package com.pelvatia.sp.ui.leaddetails

import com.pelvatia.mobile.api.gateway.messagecenter.vo.GetTwilioThreadResponse
import com.pelvatia.mobile.core.ui.recyclerview.RecyclerViewState
import com.pelvatia.sp.R
import com.pelvatia.sp.ui.leads.LeadListLead
import com.norrino.sharedcomponents.PhoneCallLog

data class LeadDetailsScreenState(
    val leadId: Long = 0L,
    val lead: LeadListLead? = null,
    val isLoading: Boolean = false,
    val isContactInfoExpanded: Boolean = false,
    val isProjectDetailsExpanded: Boolean = false,
    val projectDetailsRecyclerViewState: RecyclerViewState = RecyclerViewState(LeadDetailsScreen, R.id.lead_details_project_details_rv),
    val phoneCallLog: PhoneCallLog? = null,
    val twilioThreadResponse: GetTwilioThreadResponse? = null,
)
