/*
 * Turns the highlights screen's taps into store dispatches: back, submit, dismiss and retry.
 * Submit and dismiss also log analytics from the current state before dispatching.
 */
package com.pelvatia.sp.feature.businesshighlights.ui

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.businesshighlights.domain.BusinessHighlightsScreenActionCreator
import javax.inject.Inject

@ApplicationScope
class BusinessHighlightsViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val businessHighlightsScreenActionCreator: BusinessHighlightsScreenActionCreator,
    private val analytics: ALAnalytics
) {

    fun onBackTapped() {
        store.dispatch(GoBack())
    }

    /** Saves the names of the selected highlights; the screen closes once they are saved. */
    fun onSubmitTapped(selectedHighlightNames: List<String>) {
        // Logged before the update is dispatched, so it records the state from before submitting.
        BusinessHighlightsScreenAnalytics.updateBusHighlightsBtnTapped(analytics, store.currentState())
        store.dispatch(businessHighlightsScreenActionCreator.updatedSpBusinessHighlights(selectedHighlightNames))
    }

    /** Turns the home screen's highlights card off and leaves without saving. */
    fun onDismissTapped() {
        BusinessHighlightsScreenAnalytics.dismissBusHighlightBtnTapped(analytics, store.currentState())
        // The preference action is dispatched before GoBack, so the card is turned off even though
        // the screen is left.
        store.dispatch(businessHighlightsScreenActionCreator.toggleBusHighlightDisplayPrefOff())
        store.dispatch(GoBack())
    }

    fun onRetryTapped() {
        // Retry dispatches the type fetch again. The SP's enabled highlights are not requested
        // here.
        store.dispatch(businessHighlightsScreenActionCreator.getBusinessHighlightTypes())
    }
}
