/*
 * Handles the two taps on the estimated-calls info screen. The toolbar back arrow and the got-it
 * button both just dispatch GoBack to leave the screen.
 */
package com.pelvatia.sp.ui.estimatedcallsinfo

import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import javax.inject.Inject

@ApplicationScope
class EstimatedCallsInfoViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>
) {
    fun toolbarBackTapped() {
        store.dispatch(GoBack())
    }

    fun gotItTapped() {
        store.dispatch(GoBack())
    }
}
