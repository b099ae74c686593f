/*
 * Holds what the contact info screen renders: error and progress flags, the first lead (null when
 * absent), activities, and saved list state.
 */
package com.pelvatia.sp.ui.messagedetailscontactinfo

import com.pelvatia.mobile.api.gateway.messagecenter.vo.Activity
import com.pelvatia.mobile.core.ui.recyclerview.RecyclerViewState
import com.pelvatia.sp.ui.leads.LeadListLead

data class MessageDetailsContactInfoViewModel(
    val showError: Boolean,
    val showProgress: Boolean,
    val firstLead: LeadListLead?,
    val activities: List<Activity>,
    val recyclerViewState: RecyclerViewState,
)
