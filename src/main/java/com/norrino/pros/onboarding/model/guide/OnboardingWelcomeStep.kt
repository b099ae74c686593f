package com.norrino.pros.onboarding.model.guide

import androidx.annotation.Keep
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

/**
 * stepId is specific id of step item
 * title is title of item represents step
 * number is number of step
 * */
@Instrumented
@Keep
@Serializable
data class OnboardingWelcomeStep(
    var stepId: Int,
    var title: String?,
    var number: String,
)
