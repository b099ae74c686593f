/*
 * Watches app actions to keep an unfinished registration alive: it saves the flow when the
 * activity goes into the background while a registration screen is in the back stack, and it
 * resumes the flow when the user lands on the launch, home or onboarding screen with saved
 * progress. It signs itself up with the middleware provider when it is built. Screen membership is
 * checked against the v1 or v2 screens, depending on a feature flag.
 */
package com.pelvatia.sp.feature.registration.domain

import com.pelvatia.mobile.core.ui.ChangeCoreActivityStatus
import com.pelvatia.mobile.core.ui.CoreActivityStatus
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.registration.ui.addbusiness.v1.AddBusinessScreenV1
import com.pelvatia.sp.feature.registration.ui.addbusiness.v2.AddBusinessScreen
import com.pelvatia.sp.feature.registration.ui.createaccount.v1.CreateAccountScreenV1
import com.pelvatia.sp.feature.registration.ui.createaccount.v2.CreateAccountScreen
import com.pelvatia.sp.feature.registration.ui.matches.RegistrationMatchesScreen
import com.pelvatia.sp.middleware.AfterMarketMiddlewareDelegate
import com.pelvatia.sp.middleware.AfterMarketMiddlewareProvider
import com.pelvatia.sp.middleware.asyncAction
import com.pelvatia.sp.ui.home.ToHomeScreen
import com.pelvatia.sp.ui.onboarding.ToOnBoardingScreen
import com.pelvatia.sp.ui.registration.ToRegistrationLaunchScreen
import com.pelvatia.sp.util.delayedAction
import javax.inject.Inject

@ApplicationScope
class RegistrationMiddlewareDelegate @Inject constructor(
    private val actions: RegistrationActionCreator,
    afterMarketMiddlewareProvider: AfterMarketMiddlewareProvider<AppState, Any>
) : AfterMarketMiddlewareDelegate<AppState, Any> {

    init {
        // Registration happens in init, so the delegate only starts seeing actions once injection
        // has built it.
        afterMarketMiddlewareProvider.registerDelegate(this)
    }

    private fun isInRegistrationFlow(currentState: AppState): Boolean {
        // With the "unifiedProLogin" flag on, the v2 add-business and create-account screens count
        // as the flow; with it off, the V1 ones count. The matches screen counts either way.
        return if (currentState.featureFlagsState.unifiedFlags.contains("unifiedProLogin")) {
            screenIsInStack(currentState, AddBusinessScreen) ||
                screenIsInStack(currentState, CreateAccountScreen) ||
                screenIsInStack(currentState, RegistrationMatchesScreen)
        } else {
            screenIsInStack(currentState, AddBusinessScreenV1) ||
                screenIsInStack(currentState, CreateAccountScreenV1) ||
                screenIsInStack(currentState, RegistrationMatchesScreen)
        }
    }

    override fun onAction(
        action: Any,
        dispatch: (Any) -> Unit,
        state: () -> AppState
    ) {
        // Because of &&, state() is only read for activity status changes.
        if (action is ChangeCoreActivityStatus &&
            isInRegistrationFlow(state())
        ) {
            // Only these three statuses save the flow; any other status, such as a resume, does
            // nothing here.
            if (action.coreActivityStatus == CoreActivityStatus.PAUSED ||
                action.coreActivityStatus == CoreActivityStatus.STOPPED ||
                action.coreActivityStatus == CoreActivityStatus.DESTROYED
            ) {
                dispatch(actions.saveFlow())
            }
        }
        if (action is ToRegistrationLaunchScreen || action is ToHomeScreen || action is ToOnBoardingScreen) {
            val currentState = state()
            // This early check avoids scheduling a delayed resume when there is no saved progress
            // or when a registration screen is already showing.
            if (actions.hasUnfinishedRegistrationProgress() && !isInRegistrationFlow(currentState)) {
                // Resume the unfinished registration after a short delay, checking the state again first
                dispatch(
                    delayedAction(
                        asyncAction {
                            // state() is read again after the 600 ms delay. If a registration
                            // screen was opened in the meantime, for example by another resume,
                            // this dispatch is skipped and no second resume happens.
                            if (actions.hasUnfinishedRegistrationProgress() && !isInRegistrationFlow(state())) {
                                dispatch(actions.resumeFlow())
                            }
                        },
                        600L
                    )
                )
            }
        }
    }
}
