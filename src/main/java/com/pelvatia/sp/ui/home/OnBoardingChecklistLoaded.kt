/*
 * Handles a loaded onboarding checklist by dispatching it to the store, then reporting home-screen
 * load analytics and, when both banner conditions hold, an upsell banner impression. The analytics
 * read the open review-request count that ReviewRequestBySpIdLoaded stores on the shared creator,
 * so the reported count depends on whether that load finished first.
 */
package com.pelvatia.sp.ui.home

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.feature.onboarding.domain.OnBoardingChecklist
import com.pelvatia.sp.feature.upsellpros.UpsellProBannerAnalytics
import com.pelvatia.sp.feature.upsellpros.shouldShowUpsellProBanner
import com.pelvatia.sp.feature.upsellpros.shouldShowUpsellProBannerOnFreshLaunch
import com.pelvatia.sp.util.Success

internal class OnBoardingChecklistLoaded(private val authedAsyncAction: AsyncAction<AppState>, private val creator: HomeScreenActionCreator) : (Success<OnBoardingChecklist>) -> Unit {
  override fun invoke(it: Success<OnBoardingChecklist>) {
    // A null checklist skips everything, including the analytics.
    it.value?.let { checklist ->
      authedAsyncAction.dispatch(GetSPChecklistSuccess(checklist))

      // The checklist counts as in progress when any task's completion is not exactly 1.0. For
      // example, completions of 1.0 and 0.5 give true, and an empty task list gives false.
      val isChecklistInProgress = checklist.onBoardingTasks.firstOrNull { it.completion != 1.0 } != null
      HomeScreenAnalytics.onHomeScreenLoadComplete(
          creator.analytics,
          authedAsyncAction.currentState,
          creator.openReviewRequestCount,
          isChecklistInProgress)

      // Both checks read the creator's shared preferences and must both pass, and the banner event
      // is tagged "home".
      if (shouldShowUpsellProBanner(creator.sharedPrefs) && shouldShowUpsellProBannerOnFreshLaunch(creator.sharedPrefs)) {
        UpsellProBannerAnalytics.upsellBannerDisplayed(creator.analytics, authedAsyncAction.currentState, "home")
      }
    }
  }
}
