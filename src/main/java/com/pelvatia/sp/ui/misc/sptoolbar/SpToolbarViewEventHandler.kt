/*
 * Reacts to taps on the toolbar's SP selector, but only when the session holds multiple SPs. It
 * then dispatches a navigation action to the switch-businesses screen. The action is tagged with
 * an intent string for whichever screen is on top of the root navigation stack.
 */
package com.pelvatia.sp.ui.misc.sptoolbar

import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.mybusiness.ui.MyBusinessScreen
import com.pelvatia.sp.feature.switchbusinesses.domain.SwitchBusinessesScreenActionCreator
import com.pelvatia.sp.ui.leads.LeadsScreen
import com.pelvatia.sp.ui.reviews.ReviewsScreen

import javax.inject.Inject

@ApplicationScope
class SpToolbarViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val switchBusinessesScreenActionCreator: SwitchBusinessesScreenActionCreator) {

    fun onSpSelected() {
        val spList = store.currentState().session

        if (spList.hasMultipleSPs) {
            // Only these three screens lead anywhere; with any other screen on top, the tap does
            // nothing.
            when(store.currentState().rootNavigation.top.key) {
                MyBusinessScreen -> store.dispatch(switchBusinessesScreenActionCreator.toSwitchBusinessesScreen("intent.action.my.business"))
                ReviewsScreen -> store.dispatch(switchBusinessesScreenActionCreator.toSwitchBusinessesScreen("intent.action.reviews"))
                LeadsScreen -> store.dispatch(switchBusinessesScreenActionCreator.toSwitchBusinessesScreen("intent.action.leads"))
            }
        }
    }

}
