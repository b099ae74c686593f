/*
 * Request body that asks for the next onboarding step, serializable through kotlinx.serialization
 * and kept by @Keep from removal when the build shrinks code.
 */
package com.norrino.pros.onboarding.model

import androidx.annotation.Keep
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.onboarding.model.guide.GuideActionStatus
import com.norrino.pros.onboarding.model.guide.GuideDTO
import kotlinx.serialization.Serializable

/**
 * Every field except selectById must be given, and the installation token may be null.
 */
@Serializable
@Keep
@Instrumented
data class OnboardingGetNextStepBody (
    val applicationInstallationToken: String?,
    val guide: GuideDTO,
    val currentStepId: Int,
    val stepDirection: OnboardingNextStepDirection,
    val guideActionStatus: GuideActionStatus,
    val selectById: Boolean? = null
)
