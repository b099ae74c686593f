/*
 * Sends a logged-out user to the registration launch screen when a feature-flag fetch finishes.
 * The middleware reads the session from state, dispatches the launch-screen action and then a
 * delayed empty backstack reset, and returns false in every case.
 */
package com.pelvatia.sp.ui.registration

import com.pelvatia.mobile.core.middleware.createMiddleware
import com.pelvatia.mobile.core.navigation.ResetBackstack
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.feature.registration.domain.screenIsInStack
import com.pelvatia.sp.feature.registration.ui.addbusiness.v1.AddBusinessScreenV1
import com.pelvatia.sp.feature.registration.ui.addbusiness.v2.AddBusinessScreen
import com.pelvatia.sp.feature.registration.ui.createaccount.v1.CreateAccountScreenV1
import com.pelvatia.sp.feature.registration.ui.createaccount.v2.CreateAccountScreen
import com.pelvatia.sp.feature.registration.ui.matches.RegistrationMatchesScreen
import com.pelvatia.sp.ui.featureflags.FetchFeatureFlagsFailed
import com.pelvatia.sp.ui.featureflags.FetchFeatureFlagsSuccess
import com.pelvatia.sp.util.delayedAction

/**
 * True when screenIsInStack reports any of the five add-business, create-account or matches
 * screens.
 */
fun isOnAnyRegistrationScreen(currentState: AppState) =
    screenIsInStack(currentState, AddBusinessScreen) ||
        screenIsInStack(currentState, AddBusinessScreenV1) ||
        screenIsInStack(currentState, CreateAccountScreen) ||
        screenIsInStack(currentState, CreateAccountScreenV1) ||
        screenIsInStack(currentState, RegistrationMatchesScreen)

fun createRegistrationMiddleware(): ((Any) -> Unit, () -> AppState, Any) -> Boolean =
    createMiddleware {
        if (!state().session.isLoggedIn) {
            when (action) {
                is FetchFeatureFlagsFailed -> {
                    // On a failed fetch the launch screen is shown whatever screen is current,
                    // followed by an empty-list ResetBackstack wrapped by delayedAction with 500
                    // ms.
                    dispatch(ToRegistrationLaunchScreen)
                    dispatch(ResetBackstack(emptyList()).delayedAction(500L))
                }
                is FetchFeatureFlagsSuccess -> {
                    // On success, a user already in a registration screen is left in place, so a
                    // flag refresh mid-flow does not restart registration.
                    if (!isOnAnyRegistrationScreen(state())) {
                        dispatch(ToRegistrationLaunchScreen)
                        dispatch(ResetBackstack(emptyList()).delayedAction(500L))
                    }
                }
            }
        }
        false
    }
