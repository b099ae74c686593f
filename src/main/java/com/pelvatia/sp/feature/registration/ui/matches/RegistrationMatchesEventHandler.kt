/*
 * Turns taps on the matches screen into store dispatches. Each tap handler first sends its
 * analytics event built from the current state, then dispatches. Continue dispatches the action
 * from the action creator that creates a service provider. A business tap picks a navigation
 * action by claim status, and back dispatches GoBack. One instance serves the whole application
 * scope.
 */
package com.pelvatia.sp.feature.registration.ui.matches

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.registration.domain.RegistrationActionCreator
import com.pelvatia.sp.feature.registration.domain.RegistrationRepository
import com.pelvatia.sp.feature.registration.domain.ToClaimBusinessScreen
import com.pelvatia.sp.feature.registration.domain.ToRegistrationAlreadyClaimedScreen
import javax.inject.Inject

@ApplicationScope
class RegistrationMatchesEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val actions: RegistrationActionCreator,
    private val analytics: ALAnalytics
) {

    fun continueTapped() {
        // The event reads the state before dispatch, so it records the state from before this
        // action.
        RegistrationMatchesScreenAnalytics.continueTapped(analytics, store.currentState())
        store.dispatch(actions.createServiceProvider())
    }

    fun businessTapped(business: RegistrationRepository.MatchSearchResult) {
        RegistrationMatchesScreenAnalytics.businessTapped(analytics, store.currentState())

        // The tapped result travels inside the navigation action for the next screen to use.
        if (business.isClaimed) {
            store.dispatch(ToRegistrationAlreadyClaimedScreen(business))
        } else {
            store.dispatch(ToClaimBusinessScreen(business))
        }
    }

    fun onToolbarBackTapped() {
        store.dispatch(GoBack())
    }
}
