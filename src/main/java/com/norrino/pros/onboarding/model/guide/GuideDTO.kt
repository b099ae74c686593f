/*
 * Serializable data class holding one guide, its steps, the ids of its completed steps and its
 * last action status.
 */
package com.norrino.pros.onboarding.model.guide

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Decoding requires guideActionStatus and deviceModifiedInstant; every other field falls back to
 * its default when absent.
 */
@Serializable
@Keep // prevent r8 from removing this class
data class GuideDTO(
    val guideId: Int = 0,
    val guideName: String = "",
    val guideExperience: String = "",
    val version: Int = 0,
    val guideSteps: List<OnboardingGuideStep> = emptyList(),
    val completedStepIds: MutableList<Int> = mutableListOf(),
    val guideActionStatus: GuideActionStatus,
    val deviceModifiedInstant: String
)
