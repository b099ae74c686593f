/*
 * Sends onboarding analytics. On load it reports the onboarding flow screen, then the first
 * carousel screen: review for advertisers, profile otherwise. Swipes report whatever screen name
 * the caller passes, and taps forward to the shared item-tapped event. Each screen event uses its
 * name both as the event name and as a "name" property, and adds putUserAndSPIDProps properties
 * from the given state.
 */
package com.pelvatia.sp.ui.onboarding

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

/**
 * Onboarding analytics screen
 */
internal object OnBoardingScreenAnalytics : ScreenAnalytics<AppState> {
    private const val NEW_ON_BOARDING_SCREEN = "new onboarding flow"

    /**
     * These public names are for callers of onScreenSwiped; this object picks only review or
     * profile itself.
     */
    const val FTUX_PROFILE_SCREEN = "ftux profile"
    const val FTUX_TASKS_SCREEN = "ftux tasks"
    const val FTUX_SHOWCASE_SCREEN = "ftux showcase"
    const val FTUX_REVIEW_SCREEN = "ftux review"

    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {

        analytics.sendScreen {

            name { NEW_ON_BOARDING_SCREEN }

            properties {
                putValue("name", NEW_ON_BOARDING_SCREEN)
                putUserAndSPIDProps(currentState)
            }
        }

        // The flow screen event is sent before the first carousel screen event.
        sendCarouselFirstScreen(analytics, currentState)
    }

    private fun sendCarouselFirstScreen(analytics: ALAnalytics, currentState: AppState) {
        // A null sp or a non-true isAdvertiser falls through to the profile screen.
        val screenName = if (currentState.session.sp?.isAdvertiser == true) {
            FTUX_REVIEW_SCREEN
        } else {
            FTUX_PROFILE_SCREEN
        }

        analytics.sendScreen {
            name { screenName }

            properties {
                putValue("name", screenName)
                putUserAndSPIDProps(currentState)
            }
        }

    }

    fun itemTapped(analytics: ALAnalytics, state: AppState, description: String, activityLocation: String) {
        analytics.sendItemTappedEvent(state, description, activityLocation)
    }

    fun onScreenSwiped(analytics: ALAnalytics, state: AppState, screenName: String) {

        analytics.sendScreen {

            name { screenName }

            properties {
                putValue("name", screenName)
                putUserAndSPIDProps(state)
            }
        }
    }
}
