/*
 * Handles the performance screen's events: back, a retry of the metrics load, and the two card
 * links that open the estimated-calls info and FAQ screens. Through
 * PerformanceAdapterEventHandler, the same class also serves as the handler for the list's cards.
 */
package com.pelvatia.sp.ui.account.dashboard

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.core.ui.recyclerview.CommonAdapterEventHandler
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.ui.estimatedcallsinfo.toEstimatedCallsInfoScreen
import com.pelvatia.sp.ui.faq.toFaqScreen
import javax.inject.Inject

/** What the performance list's cards report. */
interface PerformanceAdapterEventHandler : CommonAdapterEventHandler {
    /**
     * Both callbacks pass the card's total and estimated call counts on, unchanged, to the screen
     * they open.
     */
    fun onToolTipClicked(totalCalls: Int, estimatedCalls: Int)
    fun onCalculateContactsClicked(totalCalls: Int, estimatedCalls: Int)
}

@ApplicationScope
class PerformanceViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val actionCreator: PerformanceScreenActionCreator,
    private val analytics: ALAnalytics
) : PerformanceAdapterEventHandler {

    fun goBack() {
        store.dispatch(GoBack())
    }

    fun onRetryClicked() {
        // With no service provider in the session, retry does nothing: no load is dispatched.
        store.currentState().session.sp?.id?.let { spId ->
            store.dispatch(actionCreator.loadMetrics(spId))
        }
    }

    override fun onToolTipClicked(totalCalls: Int, estimatedCalls: Int) {
        // Navigation is dispatched first; the analytics call then runs and reads whatever state
        // the store holds after that dispatch.
        store.dispatch(toEstimatedCallsInfoScreen(totalCalls, estimatedCalls))
        PerformanceScreenAnalytics.estimatedCallsToolTipClicked(analytics, store.currentState())
    }

    override fun onCalculateContactsClicked(totalCalls: Int, estimatedCalls: Int) {
        // Same order as the tooltip: open the FAQ screen with the counts, then log the tap against
        // the current state.
        store.dispatch(toFaqScreen(totalCalls, estimatedCalls))
        PerformanceScreenAnalytics.howWeCalculateContactsTapped(analytics, store.currentState())
    }
}
