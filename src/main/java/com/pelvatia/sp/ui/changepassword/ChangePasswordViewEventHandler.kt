/*
 * Handles the change-password screen: back pops it, and save logs to analytics and then dispatches
 * the change through the action creator.
 */
package com.pelvatia.sp.ui.changepassword

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import javax.inject.Inject

@ApplicationScope
class ChangePasswordViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val actionCreator: ChangePasswordScreenActionCreator,
    private val analytics: ALAnalytics
) {
    fun toolbarBackTapped() {
        store.dispatch(GoBack())
    }

    fun saveClicked() {
        // The event is logged when save is tapped, before the request runs, so it is recorded
        // whether or not the change succeeds.
        ChangePasswordScreenAnalytics.onPasswordChanged(analytics, store.currentState())
        store.dispatch(actionCreator.changePassword())
    }
}
