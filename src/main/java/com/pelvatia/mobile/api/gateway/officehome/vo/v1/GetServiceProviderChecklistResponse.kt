package com.pelvatia.mobile.api.gateway.officehome.vo.v1

data class GetServiceProviderChecklistResponse(
    val items: List<ChecklistItem>,
    val displayOnBoardingTasks: Boolean = false,
    val onBoardingTasks: List<OnBoardingTaskItem> = emptyList()
)

data class ChecklistItem(val name: String, val completed: Boolean)

/** One onboarding task of the home card; completion runs from 0 to 1. */
data class OnBoardingTaskItem(
    val name: String,
    val displayName: String,
    val description: String,
    val completion: Double
)
