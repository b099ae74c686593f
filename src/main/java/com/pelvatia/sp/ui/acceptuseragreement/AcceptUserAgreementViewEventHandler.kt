/*
 * Turns user input on the screen into store dispatches. Accept first logs an analytics event with
 * the current state, then dispatches the accept action from the action creator. Decline dispatches
 * sign-out. Each link tap dispatches ToWebScreen with the matching legal page.
 */
package com.pelvatia.sp.ui.acceptuseragreement

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.ui.signin.SignInScreenActionCreator
import com.pelvatia.sp.ui.web.ToWebScreen
import javax.inject.Inject

@ApplicationScope
class AcceptUserAgreementViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val acceptUserAgreementScreenActionCreator: AcceptUserAgreementScreenActionCreator,
    private val signInScreenActionCreator: SignInScreenActionCreator,
    private val analytics: ALAnalytics,
) {
    /**
     * Analytics runs before the dispatch, so it sees the state from before the accept action is
     * reduced.
     */
    fun onAcceptPressed() {
        AcceptUserAgreementScreenAnalytics.acceptTerms(analytics, store.currentState())
        store.dispatch(acceptUserAgreementScreenActionCreator.acceptAgreement())
    }

    fun onDeclinePressed() {
        store.dispatch(signInScreenActionCreator.signOut())
    }

    fun onUserAgreementPressed() {
        store.dispatch(ToWebScreen(SERVICE_PROVIDER_USER_AGREEMENT_URL, true))
    }

    fun onPrivacyPolicyPressed() {
        store.dispatch(ToWebScreen(PRIVACY_POLICY_URL, true))
    }
}

/**
 * Both constants point to the same page and differ only in the fragment, which selects the section
 * that opens.
 */
val PRIVACY_POLICY_URL =
    "https://legal.example/legal.html#privacy-policy"
val SERVICE_PROVIDER_USER_AGREEMENT_URL =
    "https://legal.example/legal.html#user-agreement"
