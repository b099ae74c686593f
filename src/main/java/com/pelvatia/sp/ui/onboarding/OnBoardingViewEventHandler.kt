/*
 * Handles onboarding user events by dispatching store actions, sending analytics and writing
 * counters to SharedPreferences. Tab selection records the new tab and reports a swipe labelled by
 * position and user type. Closing clears the unified-app-modal flag, marks onboarding as seen and
 * sends the user to the home screen. Each showing of the screen bumps a stored view count.
 */
package com.pelvatia.sp.ui.onboarding

import android.content.SharedPreferences
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.session.ShouldShowTransitionToUnifiedAppModal
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.ui.home.HomeScreenActionCreator
import javax.inject.Inject

@ApplicationScope
class OnBoardingViewEventHandler @Inject constructor(
   private val store: Store<AppState, Any>,
   private val sharedPreferences: SharedPreferences,
   private val analytics: ALAnalytics,
   private val homeScreenActionCreator: HomeScreenActionCreator
) {
   fun onTabSelected(position: Int, isAdvertiser: Boolean) {
      // Skips the dispatch when the store already holds this tab, so the same selection doesn't
      // dispatch twice; analytics below still runs.
      if (store.currentState().onBoardingScreenState.activeTab != position) {
         store.dispatch(OnBoardingScreenTabChanged(position))
      }
      // Positions outside 0–3 for advertisers or 0–1 for others send no analytics event.
      if (isAdvertiser) {
         when(position) {
            0 -> OnBoardingScreenAnalytics.onScreenSwiped(analytics, store.currentState(), "ftux review")
            1 -> OnBoardingScreenAnalytics.onScreenSwiped(analytics, store.currentState(), "ftux showcase")
            2 -> OnBoardingScreenAnalytics.onScreenSwiped(analytics, store.currentState(), "ftux profile")
            3 -> OnBoardingScreenAnalytics.onScreenSwiped(analytics, store.currentState(), "ftux tasks")
         }
      } else {
         when (position) {
            0 -> OnBoardingScreenAnalytics.onScreenSwiped(analytics, store.currentState(), "ftux profile")
            1 -> OnBoardingScreenAnalytics.onScreenSwiped(analytics, store.currentState(), "ftux tasks")
         }
      }
   }

   fun onCloseTapped() {
      store.dispatch(ShouldShowTransitionToUnifiedAppModal(false))
      sharedPreferences.edit().putBoolean("hasSeenOnboarding", true).apply()
      // The flag and preference are written before navigating; the analytics call after this reads
      // state as it is after the home-screen action.
      store.dispatch(homeScreenActionCreator.toHomeScreen())
      // The screen label is always "ftux tasks", whichever tab was showing.
      OnBoardingScreenAnalytics.itemTapped(analytics, store.currentState(), "user taps x to close screen", "ftux tasks")
   }

   fun onScreenShown() {
      // Defaults to 0, so the first showing stores 1.
      val totalTimesSeen = sharedPreferences.getInt("hasSeenOnBoardingCount", 0)
      sharedPreferences.edit().putInt("hasSeenOnBoardingCount", totalTimesSeen + 1).apply()
   }
}
