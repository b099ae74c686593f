/*
 * Outcome values a next-step reply reports in its status field.
 */
package com.norrino.pros.onboarding.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class OnboardingGetNextStepStatus {
    STEP_BLOCKED, STEP_SUCCESS, EXIT
}
