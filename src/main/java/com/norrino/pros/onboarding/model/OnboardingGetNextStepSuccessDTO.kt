/*
 * Step data in a next-step reply: whether the guide is finished and which step id follows.
 */
package com.norrino.pros.onboarding.model

import androidx.annotation.Keep
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

@Serializable
@Keep
@Instrumented
data class OnboardingGetNextStepSuccessDTO (
    val guideComplete: Boolean,
    val nextStepId: Int
)
