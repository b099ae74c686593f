/*
 * Turns the dialog's button clicks into analytics events and store dispatches. Cancel navigates
 * back. Confirm reads the dialog type from current state and dispatches an opt-in or opt-out
 * action. Analytics run before each dispatch, so they see the state from before the action.
 */
package com.pelvatia.sp.ui.dialog.categorytoggle

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import javax.inject.Inject

/**
 * Application scoped, so every injection shares one instance, which holds no per-dialog fields.
 */
@ApplicationScope
class CategoryToggleDialogViewEventHandler @Inject constructor(private val store: Store<AppState, Any>,
                                                               private val categoryToggleDialogActionCreator: CategoryToggleDialogActionCreator,
                                                               private val analytics: ALAnalytics) {
    fun onCancelClicked() {
        CategoryToggleDialogAnalytics.onClosed(analytics, store.currentState(), "Cancel")
        store.dispatch(GoBack())
    }

    fun onConfirmClicked(removeCategory: Boolean) {
        if (store.currentState().categoryToggleDialogState.type == CategoryToggleDialogType.OPT_IN) {
            CategoryToggleDialogAnalytics.onClosed(analytics, store.currentState(), "Turn On")
            store.dispatch(categoryToggleDialogActionCreator.optInCategory())
        } else {
            CategoryToggleDialogAnalytics.onClosed(analytics, store.currentState(), if (removeCategory) "Remove" else "Turn Off")
            store.dispatch(categoryToggleDialogActionCreator.optOutCategory(removeCategory))
        }
    }
}
