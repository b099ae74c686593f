/*
 * Turns the view's taps into store dispatches. Close dispatches GoBack. Remove first logs the tap
 * with the current state, then dispatches the action built by the action creator.
 */
package com.pelvatia.sp.feature.manageassociates.ui.remove.ui

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.manageassociates.ui.remove.domain.RemoveAssociateAccessScreenActionCreator
import javax.inject.Inject

/**
 * One instance serves the whole application scope and holds no per-view state.
 */
@ApplicationScope
class RemoveAssociateAccessViewEventHandler @Inject constructor (
    private val store: Store<AppState, Any>,
    private val removeAssociateAccessScreenActionCreator: RemoveAssociateAccessScreenActionCreator,
    private val analytics: ALAnalytics
) {

    fun onCloseTapped() {
        store.dispatch(GoBack())
    }

    fun onRemoveAccessBtnTapped() {
        RemoveAssociateAccessScreenAnalytics.onRemoveAccessBtnTapped(
            analytics,
            store.currentState()
        )
        store.dispatch(removeAssociateAccessScreenActionCreator.onRemoveAccessTapped())
    }

}
