package com.norrino.pros.home.onboard.tasks

/**
 * A task card that only shows its title and subtitle.
 */
class OnBoardingTaskInfoItem(
    name: String,
    title: String,
    subtitle: String,
    priority: Int,
    lifetime: Lifetime,
    shownIf: ShownIf?
) : OnBoardingTaskItem(name, title, subtitle, priority, OnBoardingTaskItem.Type.INFO, lifetime, shownIf)
