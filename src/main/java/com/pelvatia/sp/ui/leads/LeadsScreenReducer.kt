/*
 * Reducer for the leads screen: each action is turned into a new LeadsScreenState by copying the
 * old one. Lead-fetch actions drive the loading and error flags, the pagination state and the
 * accumulated leads list. Filter actions change the status, archive and name filters. Any other
 * action goes to the list view reducer and to the name-filter text reducer. Navigating to the
 * screen rebuilds the state and keeps only the filters.
 */
package com.pelvatia.sp.ui.leads

import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.mobile.core.ui.edittext.reduceEditTextState
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.api.gateway.PaginatedRequest
import com.pelvatia.sp.data.redux.api.gateway.reducePaginatedData
import com.pelvatia.sp.data.redux.api.gateway.reduceRequestPaginationState
import com.pelvatia.sp.data.redux.api.gateway.reduceSuccessPaginationState
import com.pelvatia.sp.data.redux.api.gateway.lead.GetLeadsBySpIdFailed
import com.pelvatia.sp.data.redux.api.gateway.lead.GetLeadsBySpIdPaginatedRequest
import com.pelvatia.sp.data.redux.api.gateway.lead.GetLeadsBySpIdSuccess
import com.pelvatia.sp.feature.leads.sortandfilter.domain.ApplyFilters
import com.pelvatia.sp.ui.messages.reduceRecyclerViewState
import com.pelvatia.sp.ui.messages.reduceRecyclerViewStateOnDataLoaded

fun reduceLeadsScreenState(state: LeadsScreenState, action: Any): LeadsScreenState {
    // The request and success branches read state.pagi before it is replaced, so leads are reduced
    // against the pagination of the previous request. On success, a non-empty page sets
    // hasNextPage, so paging stops only after an empty page. The last request's loading type
    // chooses between adding the page to the loaded leads and replacing them. The else branch
    // hands every unmatched action to both sub-reducers, and a null name filter stays null.
    return when (action) {
        is ToLeadsScreen -> {
            // Every field except the filters and autocomplete flag goes back to its default, so
            // leads, pagination, flags and list view state start afresh.
            LeadsScreenState(
                selectedStatusFilters = state.selectedStatusFilters,
                archiveTypeFilter = state.archiveTypeFilter,
                leadNameFilter = state.leadNameFilter,
                leadContactInformationIds = state.leadContactInformationIds,
                isAutocompleteEvent = state.isAutocompleteEvent
            )
        }
        // Leads
        is GetLeadsBySpIdFailed -> state.copy(
            isLoading = false,
            isError = true
        )
        is GetLeadsBySpIdPaginatedRequest -> state.copy(
            isLoading = true,
            isError = false,
            pagi = reduceRequestPaginationState(state.pagi, action),
            leads = reduceLeadsOnGetRequest(state.leads, action, state.pagi.currentOffset)
        )
        is GetLeadsBySpIdSuccess -> state.copy(
            isLoading = false,
            leads = reducePaginatedData(state.leads, action.leads, state.pagi.lastRequest.loadingType.isMore),
            pagi = reduceSuccessPaginationState(state.pagi, hasNextPage = action.leads.isNotEmpty()),
            recyclerViewState = reduceRecyclerViewStateOnDataLoaded(state.recyclerViewState, state.pagi)
        )
        is UpdateSpecificLead -> state.copy(leads = state.leads.map {
                // A lead whose id matches no loaded lead is not added, and the list is left as it
                // was.
                if (it.leadId == action.lead.leadId)
                    action.lead
                else
                    it
        })
        is LeadArchivedOrUnArchived -> state.copy(leads = state.leads.map {
            if (it.leadId == action.leadId)
                it.copy(isArchived = true)
            else
                it
        })
        is UpdateLeadHasOffers -> state.copy(hasOffers = action.hasOffers)
        is UpdateLeadHasLegacyJobs -> state.copy(hasLegacyJobs = action.hasLegacyJobs)
        is RemoveArchivedFilter -> state.copy(archiveTypeFilter = "NotArchived")
        is RemoveLeadStatusFilter -> state.copy(selectedStatusFilters = defaultLeadStatusFilters)
        is ApplyFilters -> state.copy(
            selectedStatusFilters = action.statusFilters,
            archiveTypeFilter = if (action.showArchivedLeads) "ArchivedOnly" else "NotArchived"
        )
        is ResetToDefaultFilters -> state.copy(
            selectedStatusFilters = defaultLeadStatusFilters,
            archiveTypeFilter = "NotArchived"
        )
        is UserContactInfoAndPrefsRefreshSuccess -> state.copy(
            isContactAndPrefsSuccessful = true
        )
        is UserContactInfoAndPrefsRefreshFailure -> state.copy(
            isContactAndPrefsSuccessful = false
        )
        is UpdateLeadNameSearchFilter -> state.copy(
            leadNameFilter = EditTextState(LeadsScreen, viewId = R.id.search_lead_name_input, text = action.text),
            leadContactInformationIds = action.contactInformationIds,
            isAutocompleteEvent = action.isAutocompleteEvent
        )
        else -> state.copy(
            recyclerViewState = reduceRecyclerViewState(state.recyclerViewState, action),
            leadNameFilter = state.leadNameFilter?.reduceEditTextState(action)
        )
    }
}

// A request starting again from the first page clears the loaded leads.
private fun reduceLeadsOnGetRequest(leads: List<LeadListLead>, action: PaginatedRequest, currentOffset: Long): List<LeadListLead> {
    // currentOffset is the offset before this request is reduced. For example, with currentOffset
    // 400, a request at offset 0 with limit 600 meets the test and empties the list. A request at
    // offset 0 with limit 200 fails the test and keeps the leads.
    return if (action.offset == 0L && action.limit.toLong() == currentOffset + 200) {
        emptyList()
    } else {
        leads
    }
}
