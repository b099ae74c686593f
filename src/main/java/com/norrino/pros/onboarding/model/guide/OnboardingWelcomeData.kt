/*
 * Serializable model holding the welcome steps, defaulting to an empty list.
 */
package com.norrino.pros.onboarding.model.guide

import androidx.annotation.Keep
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.ArrayList
import kotlinx.serialization.Serializable

/**
 * Input without stepList decodes to an empty list instead of failing.
 */
@Serializable
@Instrumented
@Keep
data class OnboardingWelcomeData(
    var stepList: List<OnboardingWelcomeStep> = ArrayList(),
)
