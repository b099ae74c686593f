/*
 * Handles the close tap on the transition-to-unified-app modal by reading the intent string kept
 * in store state and dispatching a navigation sequence for it. The onboarding intent goes to
 * onboarding and later rebuilds the root backstack without the transition screen. The home intent
 * hides the modal, schedules an empty backstack reset and goes home. Every action goes through the
 * one injected store.
 */
package com.pelvatia.sp.ui.home.transitiontounifiedapp

import com.pelvatia.mobile.core.navigation.ResetBackstack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.session.ShouldShowTransitionToUnifiedAppModal
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.asyncAction
import com.pelvatia.sp.ui.home.HomeScreenActionCreator
import com.pelvatia.sp.ui.home.ToHomeScreen
import com.pelvatia.sp.ui.onboarding.OnBoardingScreenActionCreator
import com.pelvatia.sp.util.delayedAction

import javax.inject.Inject

@ApplicationScope
class TransitionToUnifiedAppViewEventHandler @Inject constructor(
        private val store: Store<AppState, Any>,
        private val onBoardingScreenActionCreator: OnBoardingScreenActionCreator,
        private val homeScreenActionCreator: HomeScreenActionCreator
) {

    fun onCloseButtonTapped() {

        val intent = store.currentState().transitionToUnifiedAppState.intent

        // Any intent other than these two strings matches no branch, so the tap dispatches
        // nothing.
        when (intent) {
            "intent.action.go.to.on.onboarding" -> {
                store.dispatch(onBoardingScreenActionCreator.toOnBoardingScreen())

                store.dispatch(
                        delayedAction(
                                asyncAction {
                                    // This reads the backstack when the async action runs, after
                                    // the 3000 ms delay and the onboarding navigation, not when
                                    // the tap happened, and it drops every
                                    // TransitionToUnifiedAppScreen entry.
                                    val stateRootBackStack = currentState.rootNavigation.backstack
                                            .filter { it != TransitionToUnifiedAppScreen }
                                    dispatch(ResetBackstack(stateRootBackStack))
                                }, 3000L
                        )
                )
            }
            "intent.action.go.to.home" -> {
                store.dispatch(ShouldShowTransitionToUnifiedAppModal(false))
                // The reset waits 200 ms, while ToHomeScreen and the checklist load are dispatched
                // at once, so the empty reset comes after them.
                store.dispatch(delayedAction(
                        ResetBackstack(emptyList()), 200L
                ))
                store.dispatch(ToHomeScreen)
                store.dispatch(homeScreenActionCreator.loadOnBoardingChecklist())
            }
        }
    }

    fun onLaunchExperienceButtonTapped() {

        val currentState = store.currentState()
        val isDualAdvertiser = currentState.session.isDualAdvertiser
    }
}
