package com.pelvatia.sp.feature.onboarding.domain

/** One step of the onboarding card; completion runs from 0.0 to 1.0, and name is the task's key. */
data class OnBoardingTask(
    val name: String,
    val displayName: String,
    val description: String,
    val completion: Double
)
