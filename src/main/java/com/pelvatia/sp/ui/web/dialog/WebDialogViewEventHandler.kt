/*
 * Keeps navigation in step with the web sheet: once the sheet is dismissed, GoBack is dispatched
 * to the store.
 */
package com.pelvatia.sp.ui.web.dialog

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import javax.inject.Inject

/**
 * Application-scoped; the store and analytics come by constructor injection.
 */
@ApplicationScope
class WebDialogViewEventHandler @Inject constructor(
        private val store: Store<AppState, Any>,
        private val analytics: ALAnalytics) {

    /**
     * The sheet has closed, so the dialog leaves the navigation stack.
     */
    fun onDismiss() {
        store.dispatch(GoBack())
    }
}
