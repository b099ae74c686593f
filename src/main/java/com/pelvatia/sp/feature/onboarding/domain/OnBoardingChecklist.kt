package com.pelvatia.sp.feature.onboarding.domain

// displayOnBoardingTasksFlag shows or hides the onboarding tasks
data class OnBoardingChecklist(
    val checklist: List<ChecklistItem>,
    val displayOnBoardingTasksFlag: Boolean,
    val onBoardingTasks: List<OnBoardingTask>,
)
