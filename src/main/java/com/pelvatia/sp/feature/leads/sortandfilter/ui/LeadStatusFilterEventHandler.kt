/*
 * Handles the status filter dialog: each selection is dispatched at once as UpdateFilter, back
 * restores the earlier filters with ResetFilters before going back, and save only logs analytics,
 * leaving the selections in place.
 */
package com.pelvatia.sp.feature.leads.sortandfilter.ui

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.leads.sortandfilter.domain.ResetFilters
import com.pelvatia.sp.feature.leads.sortandfilter.domain.UpdateFilter
import com.pelvatia.sp.ui.leads.LeadStatusFilter
import javax.inject.Inject

@ApplicationScope
class LeadStatusFilterEventHandler @Inject constructor(
  private val store: Store<AppState, Any>,
  private val analytics: ALAnalytics
) {

  fun onDismiss() {
    store.dispatch(GoBack())
  }

  fun onDialogShown() {
    LeadStatusFilterAnalytics.onDialogShown(analytics, store.currentState())
  }

  /**
   * Leaving with the back arrow drops the selections made in this sheet.
   */
  fun onBackPress() {
    store.dispatch(ResetFilters)
    store.dispatch(GoBack())
  }

  fun onSaveTapped() {
    LeadStatusFilterAnalytics.onSaveTapped(analytics, store.currentState())
  }

  /**
   * Each tap replaces the stored filter of the same statusFilter right away, so saving has nothing
   * left to write.
   */
  fun onFilterItemSelected(filter: LeadStatusFilter) {
    store.dispatch(UpdateFilter(filter))
  }
}
