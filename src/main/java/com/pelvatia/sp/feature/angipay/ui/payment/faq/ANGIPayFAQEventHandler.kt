/*
 * Handles input from the FAQ screen. Its one action, the back tap, dispatches GoBack to the shared
 * store and records no analytics event.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.faq

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import javax.inject.Inject

@ApplicationScope
class ANGIPayFAQEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    @Suppress("unused") private val analytics: ALAnalytics
) {

    fun onBackTapped() {
        store.dispatch(GoBack())
    }
}
