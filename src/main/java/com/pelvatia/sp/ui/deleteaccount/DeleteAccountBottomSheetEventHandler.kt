/*
 * Handles the confirm tap by logging analytics and then dispatching the delete-user action to the
 * store.
 */
package com.pelvatia.sp.ui.deleteaccount

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import javax.inject.Inject

@ApplicationScope
class DeleteAccountBottomSheetEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val deleteAccountActionCreator: DeleteAccountActionCreator,
    private val analytics: ALAnalytics
) {
    fun onDeleteMyAccountClicked() {
        // Analytics reads the state before the dispatch, so the logged properties reflect the
        // pre-deletion session.
        DeleteAccountBottomSheetAnalytics.deleteMyAccountTapped(analytics, store.currentState())
        store.dispatch(deleteAccountActionCreator.deleteUser())
    }
}
