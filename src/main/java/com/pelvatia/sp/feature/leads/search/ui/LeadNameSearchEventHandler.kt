/*
 * Turns lead name search events into store dispatches. Typing dispatches an autocomplete action
 * built from the query. Choosing a filter stores it, goes back and reloads the leads. Analytics
 * are logged only when the text is not empty.
 */
package com.pelvatia.sp.feature.leads.search.ui

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.leads.search.domain.LeadNameSearchActionCreator
import com.pelvatia.sp.ui.leads.LeadsScreenActionCreator
import com.pelvatia.sp.ui.leads.UpdateLeadNameSearchFilter

import javax.inject.Inject

@ApplicationScope
class LeadNameSearchEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val analytics: ALAnalytics,
    private val leadNameScreenActionCreator: LeadNameSearchActionCreator,
    private val leadsScreenActionCreator: LeadsScreenActionCreator
) {

    fun onBackTapped() {
        store.dispatch(GoBack())
    }

    fun onQueryUpdated(query: String) {
        store.dispatch(leadNameScreenActionCreator.autocompleteByMemberName(query))
    }

    fun onSearchFilterChosen(text: String, isAutocompleteEvent: Boolean) {
        if (!isAutocompleteEvent) {
            store.dispatch(UpdateLeadNameSearchFilter(text, null, isAutocompleteEvent))
        } else {
            // Looks up the contact IDs of the result whose name matches the text exactly. If there
            // are no results or no match, the list is null, as in the typed-search branch.
            val list = store
                .currentState().leadNameSearchState.leadMemberNameResults
                ?.firstOrNull { it.memberName == text }
                ?.contactInformationIds

            store.dispatch(UpdateLeadNameSearchFilter(text, list, isAutocompleteEvent))
        }
        // The filter is dispatched before reloadAllLeads() is called, so the reload action is
        // built after the store holds the new filter.
        store.dispatch(GoBack())
        store.dispatch(leadsScreenActionCreator.reloadAllLeads())
        // Empty text still goes back and reloads, but logs no search event.
        if (text.isNotEmpty()) {
            LeadNameSearchAnalytics.onSearchNameChosen(
                analytics = analytics,
                state = store.currentState()
            )
        }
    }
}
