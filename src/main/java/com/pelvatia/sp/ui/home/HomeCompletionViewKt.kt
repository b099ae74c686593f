@file:JvmName("HomeCompletionViewKt")

package com.pelvatia.sp.ui.home

import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState

/**
 * Responsible for extracting the needed display attributes from the incoming
 * [AppState] and composing it into a view model for use by [HomeCompletionView]
 */
fun toHomeCompletionViewModel(state: AppState): HomeCompletionViewModel {
  val (completionTextRes, completionImgRes) = determineProfileCompletionResources(
      state.homeScreenState.profileCompletion
  )

  // Both fields are resource ids, not resolved text or images.
  return HomeCompletionViewModel(
    profileCompletenessText = completionTextRes,
    profileCompletenessImage = completionImgRes
  )
}

/**
 * Maps a profile completion percentage to its text and drawable resources.
 */
fun determineProfileCompletionResources(profileCompletion: Int): Pair<Int, Int> {
  // Only exact 100, 75 and 50 match; any other value, such as 0, 60 or 110, gets the 25 percent
  // text and drawable.
  return when (profileCompletion) {
    100 -> R.string.dashboard_profile_100 to R.drawable.ic_profile_comp_100
    75 -> R.string.dashboard_profile_75 to R.drawable.ic_profile_comp_75
    50 -> R.string.dashboard_profile_50 to R.drawable.ic_profile_comp_50
    else -> R.string.dashboard_profile_25 to R.drawable.ic_profile_comp_25
  }
}
