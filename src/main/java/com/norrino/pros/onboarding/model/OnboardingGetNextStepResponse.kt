/*
 * Reply to a next-step request, pairing an outcome status with the step data.
 */
package com.norrino.pros.onboarding.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * nextStep maps to the nextStepSuccessDTO key for both Gson and kotlinx.serialization, so keep the
 * two name annotations matching.
 */
@Serializable
@Keep
@Instrumented
data class OnboardingGetNextStepResponse (
    val nextStepStatus: OnboardingGetNextStepStatus,
    @SerializedName("nextStepSuccessDTO")
    @SerialName("nextStepSuccessDTO")
    val nextStep: OnboardingGetNextStepSuccessDTO
)
