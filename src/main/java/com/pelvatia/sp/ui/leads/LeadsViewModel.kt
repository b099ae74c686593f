/*
 * Holds one immutable snapshot of everything the leads screen shows: visibility values as Int,
 * flags for loading, error and the toast, the lead list and scroll state, the filter text and chip
 * state, the delinquency banner state and the provider's details.
 */
package com.pelvatia.sp.ui.leads

import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.mobile.core.ui.recyclerview.RecyclerViewState
import com.pelvatia.sp.data.redux.session.Address
import com.pelvatia.sp.ui.delinquency.ui.banner.DelinquencyBannerViewModel

/**
 * As a data class, equality compares every field, and copy() builds the next state by changing
 * only the named fields. leadNameFilter and serviceProviderAddress may be null.
 */
data class LeadsViewModel(
        val containerFilterVisibility: Int,
        val containerFilterDividerVisibility: Int,
        val filterAppliedNoResultVisibility: Int,
        val learnMoreVisibility: Int,
        val archivedChipVisibility: Int,
        val leadStatusChipVisibility: Int,
        val leadStatusChipText: String,
        val listVisibility: Int,
        val showSmsEnrollmentInList: Boolean,
        val showError: Boolean,
        val showInlineLoading: Boolean,
        val showRefreshLoading: Boolean,
        val leads: List<LeadListLead>,
        val recyclerViewState: RecyclerViewState,
        val leadNameFilter: EditTextState?,
        val filterText: String,
        val delinquencyBannerViewModel: DelinquencyBannerViewModel,
        val emptyStateSmsVisibility: Int,
        val emptyStateAdWithUsVisibility: Int,
        val emptyStateRarVisibility: Int,
        val serviceProviderName: String,
        val serviceProviderAddress: Address?,
        val shouldShowSwitchBusinessToast: Boolean,
        val isAdvertiser: Boolean
)
