package com.pelvatia.sp.ui.inbox

import com.pelvatia.sp.data.redux.api.gateway.PaginationState
import com.pelvatia.sp.ui.leads.LeadListLead

/**
 * [InboxScreenState] defines the current inbox leads list
 * along with related loading, error and pagination factors
 *
 */
data class InboxScreenState(
    val leads: List<LeadListLead> = emptyList(),
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    //pagination state
    val pagi: PaginationState = PaginationState()
)

data class InboxGetLeadsBySpIdSuccess(val scope: Any, val leads: List<LeadListLead>)

data class InboxGetLeadsBySpIdFailed(val scope: Any, val error: Throwable?)
