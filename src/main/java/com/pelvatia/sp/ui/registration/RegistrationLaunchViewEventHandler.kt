/*
 * Turns taps on the registration launch screen into analytics events plus either store dispatches
 * or an external URL view. Each handler logs its analytics event first and then acts.
 */
package com.pelvatia.sp.ui.registration

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.feature.registration.domain.ToAddBusinessScreen
import com.pelvatia.sp.feature.registration.domain.ToAddBusinessScreenV1
import com.pelvatia.sp.owner.ExternalIntentOwner
import com.pelvatia.sp.ui.signin.ToSignInScreen
import javax.inject.Inject

class RegistrationLaunchViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val intentOwner: ExternalIntentOwner,
    private val analytics: ALAnalytics
) {
    fun signInTapped() {
        RegistrationLaunchScreenAnalytics.signIn(analytics)
        store.dispatch(ToSignInScreen)
    }

    fun registerTapped() {
        RegistrationLaunchScreenAnalytics.register(analytics)
        // With the unified flag present the newer add-business screen is dispatched; without it,
        // the V1 screen is.
        if (store.currentState().featureFlagsState.unifiedFlags.contains("unifiedProLogin")) {
            store.dispatch(ToAddBusinessScreen)
        } else {
            store.dispatch(ToAddBusinessScreenV1)
        }
        store.dispatch(Unit)
    }

    fun cardTapped() {
        // The whole current state is passed to the analytics call, and the link is opened through
        // the intent owner rather than by dispatching an action.
        RegistrationLaunchScreenAnalytics.covidInformation(analytics, store.currentState())
        intentOwner.viewURL("https://www.kabbage.com/paycheck-protection-program-loans/?refid=exampleco&utm_medium=partners&utm_source=exampleco&utm_campaign=funding-sba-ppp_20200403_email")
    }
}
