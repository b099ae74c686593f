/*
 * Turns taps on the success screen into store dispatches. Each method asks the action creator for
 * a navigation action and dispatches it. Only the add-another path also records an analytics event
 * first, using the store's current state.
 */
package com.pelvatia.sp.feature.manageassociates.ui.success.ui

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.manageassociates.ui.success.domain.AddAssociateSuccessScreenActionCreator
import javax.inject.Inject

@ApplicationScope
class AddAssociateSuccessViewEventHandler @Inject constructor(
    private val addAssociateSuccessScreenActionCreator: AddAssociateSuccessScreenActionCreator,
    private val store: Store<AppState, Any>,
    private val analytics: ALAnalytics,
) {
    fun onToMngAssociatesScreenBtnTapped() {
        store.dispatch(addAssociateSuccessScreenActionCreator.toManageAssociatesScreen())
    }

    fun onAddAnotherAssociateBtnTapped() {
        // The event is sent before dispatch, so its properties come from the state as it stood
        // before the navigation action is applied.
        AddAssociateSuccessScreenAnalytics.onAddAnotherAssociateBtnTapped(analytics, store.currentState())
        store.dispatch(addAssociateSuccessScreenActionCreator.toAddAssociateScreen())
    }
}
