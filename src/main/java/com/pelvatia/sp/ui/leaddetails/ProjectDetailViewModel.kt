package com.pelvatia.sp.ui.leaddetails

/**
 * One question of the project details list with its answers as shown.
 */
data class ProjectDetailViewModel(
    val question: String,
    val answer: String
)
