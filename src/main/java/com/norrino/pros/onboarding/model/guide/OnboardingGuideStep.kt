/*
 * Models one onboarding guide step read from JSON by Gson or kotlinx.serialization, with its text
 * taken from the "i18n" key.
 */
package com.norrino.pros.onboarding.model.guide

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.SerialName

/**
 * The enum fields and version have no defaults, so kotlinx.serialization fails when the JSON omits
 * them, while the other fields fall back to empty values.
 */
@Keep
@kotlinx.serialization.Serializable
@Instrumented
data class OnboardingGuideStep(
    var guideStepId: Int = 0,
    var stepName: String = "",

    @SerializedName("i18n")
    @SerialName("i18n")
    var textValues: OnboardingText = OnboardingText(),
    var numberType: OnboardingNumberTypes,
    var pageType: OnboardingPageTypes,
    var reentrantType: OnboardingReentrantTypes,
    var trainingType: OnboardingTrainingTypes,
    var data: OnboardingWelcomeData = OnboardingWelcomeData(),
    var version: Int,
)
