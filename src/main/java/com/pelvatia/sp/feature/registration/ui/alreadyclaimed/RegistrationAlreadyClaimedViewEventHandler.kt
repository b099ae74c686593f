/*
 * Handles the already-claimed screen's two actions and logs each through
 * RegistrationAlreadyClaimedScreenAnalytics before acting. Back dispatches GoBack. The dispute
 * number dispatches the action that RegistrationActionCreator builds from the given Context.
 * Because logging comes first, the analytics read the state before navigation leaves the screen.
 */
package com.pelvatia.sp.feature.registration.ui.alreadyclaimed

import android.content.Context
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.registration.domain.RegistrationActionCreator
import javax.inject.Inject

@ApplicationScope
class RegistrationAlreadyClaimedViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val actions: RegistrationActionCreator,
    private val analytics: ALAnalytics
) {

    fun backButtonTapped() {
        RegistrationAlreadyClaimedScreenAnalytics.backButtonTapped(analytics, store.currentState())
        store.dispatch(GoBack())
    }

    /** Calls the support line to dispute the claim. */
    fun disputePhoneNumberTapped(context: Context) {
        RegistrationAlreadyClaimedScreenAnalytics.phoneNumberTapped(analytics, store.currentState())
        store.dispatch(actions.callErrorPhoneNumber(context))
    }
}
