/*
 * Holds the ready-made texts for the transition screen, plus the visibility values for its close
 * button, its content and its progress indicator.
 */
package com.pelvatia.sp.ui.home.transitiontounifiedapp

data class TransitionToUnifiedAppViewModel(
    val transitionToUnifiedAppHeader: String,
    val transitionToUnifiedAppDesc1: String,
    val transitionToUnifiedAppDesc2: String,
    val transitionToUnifiedAppDesc3: String,
    val launchExperienceLabel: String,
    val closeButtonVisibility: Int,
    val contentVisibility: Int,
    val progressVisibility: Int
)
