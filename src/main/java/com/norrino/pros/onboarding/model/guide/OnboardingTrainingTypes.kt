/*
 * Names the two training kinds a guide step's trainingType can hold.
 */
package com.norrino.pros.onboarding.model.guide

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class OnboardingTrainingTypes {
    ACCOUNT,
    DEVICE
}
