/*
 * Defines three onboarding status constants: SKIP, READY and COMPLETED.
 */
package com.norrino.pros.onboarding.model.guide

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class OnboardingStatuses {
    SKIP,
    READY,
    COMPLETED
}
