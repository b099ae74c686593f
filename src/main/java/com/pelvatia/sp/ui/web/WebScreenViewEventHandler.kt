/*
 * Handles the web screen's close button by dispatching GoBack to the application-scoped store.
 */
package com.pelvatia.sp.ui.web

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import javax.inject.Inject

/**
 * One instance per application scope, built by injection with the store and analytics.
 */
@ApplicationScope
class WebScreenViewEventHandler @Inject constructor(
        private val store: Store<AppState, Any>,
        private val analytics: ALAnalytics) {

    fun onCloseButtonPressed() {
        store.dispatch(GoBack())
    }
}
