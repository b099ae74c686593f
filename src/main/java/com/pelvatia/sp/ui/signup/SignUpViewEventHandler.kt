/*
 * Handles the sign-up screen's actions. A call tap is logged to analytics and then opens the phone
 * dialer with the number from string resources. Back dispatches GoBack to the store, so navigation
 * goes through redux. It is application-scoped, so within that component one instance serves each
 * SignUpView.
 */
package com.pelvatia.sp.ui.signup

import android.content.res.Resources
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.owner.ExternalIntentOwner
import javax.inject.Inject

@ApplicationScope
class SignUpViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val analytics : ALAnalytics,
    private val externalIntentOwner: ExternalIntentOwner,
    private val resources : Resources
) {
    fun callTapped() {
        SignUpScreenAnalytics.callTapped(analytics)
        externalIntentOwner.openDialer(resources.getString(R.string.al_phone_number))
    }

    fun backPressed() {
        store.dispatch(GoBack())
    }
}
