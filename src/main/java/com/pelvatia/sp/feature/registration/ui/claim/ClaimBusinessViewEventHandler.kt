/*
 * Turns the claim-business screen's taps into store dispatches. Back taps pop navigation, and
 * confirm logs analytics, then dispatches the claim for the business held in registration state.
 */
package com.pelvatia.sp.feature.registration.ui.claim

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.registration.domain.RegistrationActionCreator
import javax.inject.Inject

@ApplicationScope
class ClaimBusinessViewEventHandler @Inject constructor(
    private val actions: RegistrationActionCreator,
    private val store: Store<AppState, Any>,
    private val analytics: ALAnalytics
) {

    /**
     * The toolbar arrow leaves without logging, unlike the back button below.
     */
    fun toolbarBackTapped() {
        store.dispatch(GoBack())
    }

    fun backButtonTapped() {
        ClaimBusinessScreenAnalytics.backButtonTapped(analytics, store.currentState())
        store.dispatch(GoBack())
    }

    /** Claims the business chosen on the matches screen for the signed-up user. */
    fun confirmButtonTapped() {
        ClaimBusinessScreenAnalytics.confirmButtonTapped(analytics, store.currentState())
        // With no business selected nothing is dispatched, though the confirm tap has already been
        // logged.
        store.currentState().registrationState.selectedBusiness?.let {
            store.dispatch(actions.claimServiceProvider(it.id))
        }
    }
}
