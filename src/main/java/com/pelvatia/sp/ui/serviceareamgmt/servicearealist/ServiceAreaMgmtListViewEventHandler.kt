/*
 * Turns the city search into store actions: each text change is stored and, unless blank, starts a
 * city lookup; tapping a result records analytics and opens that city's postal codes.
 */
package com.pelvatia.sp.ui.serviceareamgmt.servicearealist

import com.pelvatia.mobile.api.gateway.officehome.vo.CitySuggestion
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.ui.serviceareamgmt.servicearealist.servicearealistzip.ServiceAreaMgmtListZipScreenActionCreator
import javax.inject.Inject

@ApplicationScope
class ServiceAreaMgmtListViewEventHandler @Inject constructor(
        private val store: Store<AppState, Any>,
        private val screenActionCreator: ServiceAreaMgmtListScreenActionCreator,
        private val zipScreenActionCreator: ServiceAreaMgmtListZipScreenActionCreator,
        private val analytics: ALAnalytics
) {

    /**
     * Keeps the typed text and looks up matching cities; an empty field looks up nothing.
     */
    fun citySuggestions(text: String) {
        // Dispatched first and always, so the stored text follows each keystroke, including
        // clearing the field.
        store.dispatch(UpdateSearchText(text))
        // Blank includes whitespace only: "  " is stored but looks up nothing.
        if (text.isNotBlank()) {
            store.dispatch(screenActionCreator.getCitySuggestions(text, null))
        }
    }

    /**
     * Opens the city's postal codes to pick from.
     */
    fun cityTapped(city: CitySuggestion) {
        ServiceAreaMgmtListScreenAnalytics.citySuggestionTapped(analytics, store.currentState(), city.name)
        // The city's name and id go to the zip action creator, and its result is dispatched.
        store.dispatch(zipScreenActionCreator.toServiceAreaMgmtListZipScreen(city.name, city.id))
    }
}
