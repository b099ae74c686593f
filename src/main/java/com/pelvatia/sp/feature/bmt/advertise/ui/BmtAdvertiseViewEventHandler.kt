/*
 * Maps the advertise screen's back button, interest button and pager changes to store dispatches.
 * The interest tap also logs an analytics event.
 */
package com.pelvatia.sp.feature.bmt.advertise.ui

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.bmt.advertise.domain.BmtAdvertiseScreenActionCreator
import com.pelvatia.sp.feature.bmt.advertise.domain.BmtAdvertiseScreenTabChanged
import javax.inject.Inject

@ApplicationScope
class BmtAdvertiseViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val bmtAdvertiseScreenActionCreator: BmtAdvertiseScreenActionCreator,
    private val analytics: ALAnalytics
) {

    fun onToolbarBackTapped() {
        store.dispatch(GoBack())
    }

    fun onInterestedBtnTapped() {
        // Logged first, so the event sees the state from before the publish request is dispatched.
        BmtAdvertiseScreenAnalytics.onInterestedBtnTapped(analytics, store.currentState())
        // Dispatches whatever the action creator returns for publishing the lead event.
        store.dispatch(bmtAdvertiseScreenActionCreator.publishBmtLeadEvent())
    }

    /** Keeps the shown tab, so the screen reopens on it. */
    fun onPageSelected(position: Int) {
        store.dispatch(BmtAdvertiseScreenTabChanged(position))
    }
}
