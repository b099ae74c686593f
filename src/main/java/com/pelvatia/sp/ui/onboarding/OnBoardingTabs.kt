package com.pelvatia.sp.ui.onboarding

import com.pelvatia.sp.R

/**
 * The onboarding pages of an advertiser, in the order the swipe analytics name them: reviews,
 * showcase, profile, tasks.
 */
val advertiserTabs: List<Int> = listOf(
    R.layout.screen_ftux_review,
    R.layout.screen_ftux_showcase,
    R.layout.screen_ftux_profile,
    R.layout.screen_ftux_tasks
)

/**
 * The onboarding pages of a non-advertiser: profile, tasks.
 */
val nonAdvertiserTabs: List<Int> = listOf(
    R.layout.screen_ftux_profile,
    R.layout.screen_ftux_tasks
)
