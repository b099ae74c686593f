package com.pelvatia.sp.feature.onboarding.domain

/** One item of the SP's profile checklist. */
data class ChecklistItem(
    val name: String,
    val completed: Boolean
)
