/*
 * Maps the COVID update screen's events to actions from CovidUpdateScreenActions: the availability
 * choice, checkbox changes keyed by view id, and save, which is logged to analytics before it is
 * dispatched.
 */
package com.pelvatia.sp.ui.covidupdates

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import javax.inject.Inject

@ApplicationScope
class CovidUpdateViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val analytics: ALAnalytics,
    private val covidUpdateScreenActions: CovidUpdateScreenActions
) {
    fun onBackTapped() {
        store.dispatch(GoBack())
    }

    fun workAvailabilitySelected(availability: String) {
        store.dispatch(covidUpdateScreenActions.workAvailSelected(availability))
    }

    fun onSaveChangesTapped() {
        CovidScreenAnalytics.onSaveChangesTapped(analytics, store.currentState())
        store.dispatch(covidUpdateScreenActions.setCovidUpdateScreenData())
    }

    fun tappedHealthAndSafetyCheckBox(viewId: Int, isChecked: Boolean) {
        // The view id tells which checkbox changed; it is passed on as is, together with the new
        // checked value.
        store.dispatch(covidUpdateScreenActions.setHealthAndSafetyCheckBox(viewId, isChecked))
    }
}
