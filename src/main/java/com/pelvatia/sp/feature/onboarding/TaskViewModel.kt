package com.pelvatia.sp.feature.onboarding

/** One row of the onboarding card; completion is a whole percentage. */
data class TaskViewModel(
    val name: String,
    val description: String,
    val completion: Int,
    val percentage: String,
    val percentageVisibility: Int,
    val completeVisibility: Int
)
