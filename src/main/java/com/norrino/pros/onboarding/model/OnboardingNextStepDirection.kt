/*
 * Movement choices a next-step request sends in its stepDirection field.
 */
package com.norrino.pros.onboarding.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class OnboardingNextStepDirection {
    FORWARD, BACKWARD, START, NEXT_INCOMPLETE, GO_TO, REQUEST_EXIT, EXIT
}
