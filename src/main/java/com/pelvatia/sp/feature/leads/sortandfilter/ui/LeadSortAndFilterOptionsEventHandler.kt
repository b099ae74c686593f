/*
 * Turns the sort and filter sheet's events into analytics and store dispatches. The sheet edits
 * leadSortAndFilterState, and only applying copies those choices to the leads screen through
 * ApplyFilters and then reloads its leads.
 */
package com.pelvatia.sp.feature.leads.sortandfilter.ui

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.leads.sortandfilter.domain.ApplyFilters
import com.pelvatia.sp.feature.leads.sortandfilter.domain.ToLeadStatusFilter
import com.pelvatia.sp.feature.leads.sortandfilter.domain.ToggleShowArchived
import com.pelvatia.sp.ui.leads.LeadsScreenActionCreator
import javax.inject.Inject

@ApplicationScope
class LeadSortAndFilterOptionsEventHandler @Inject constructor(
  private val store: Store<AppState, Any>,
  private val leadsScreenActionCreator: LeadsScreenActionCreator,
  private val analytics: ALAnalytics
) {

  fun onDismiss() {
    store.dispatch(GoBack())
  }

  fun onDialogShown() {
    LeadSortAndFilterOptionsAnalytics.onDialogShown(analytics, store.currentState())
  }

  fun onToggleArchived() {
    // Analytics fire only when archived leads are being turned on, checked before the toggle is
    // dispatched; turning them off logs nothing.
    if (!store.currentState().leadSortAndFilterState.showArchivedLeads) {
      LeadSortAndFilterOptionsAnalytics.onArchiveTurnedOn(analytics, store.currentState())
    }
    store.dispatch(ToggleShowArchived)
  }

  /**
   * Hands the sheet's choices to the leads screen, then reloads its leads with them.
   */
  fun onApplyFiltersTapped() {
    LeadSortAndFilterOptionsAnalytics.onApplyTapped(analytics, store.currentState())
    // ApplyFilters is dispatched before the reload so the reload runs with the new choices;
    // statusFilters is a map, and only its values are passed, in the map's iteration order.
    val sortAndFilterState = store.currentState().leadSortAndFilterState
    store.dispatch(
      ApplyFilters(
        showArchivedLeads = sortAndFilterState.showArchivedLeads,
        statusFilters = sortAndFilterState.statusFilters.values.toList()
      )
    )
    store.dispatch(leadsScreenActionCreator.reloadAllLeads())
  }

  fun onLeadStatusRowTapped() {
    store.dispatch(ToLeadStatusFilter)
  }
}
