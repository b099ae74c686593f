/*
 * Holds the leads screen's immutable state: loaded leads, filters, loading and error flags,
 * pagination and list view state. reduceLeadsScreenState replaces it with a new copy for each
 * action.
 */
package com.pelvatia.sp.ui.leads

import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.mobile.core.ui.recyclerview.RecyclerViewState
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.api.gateway.PaginationState

/**
 * By default the status filters are the standard set and archived leads are excluded.
 * leadNameFilter is null until the name search is updated, and leadContactInformationIds is null
 * until then as well.
 */
data class LeadsScreenState(
    val leads: List<LeadListLead> = emptyList(),
    val selectedStatusFilters: List<LeadStatusFilter> = defaultLeadStatusFilters,
    val archiveTypeFilter: String = "NotArchived",
    val hasOffers: Boolean = false,
    val hasLegacyJobs: Boolean = false,
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val isContactAndPrefsSuccessful: Boolean = false,
    val pagi: PaginationState = PaginationState(),
    val leadNameFilter: EditTextState? = null,
    val leadContactInformationIds: List<Long>? = null,
    val isAutocompleteEvent: Boolean = false,
    val recyclerViewState: RecyclerViewState = RecyclerViewState(LeadsScreen, R.id.list)
)
