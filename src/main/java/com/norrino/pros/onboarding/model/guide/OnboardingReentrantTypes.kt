/*
 * Names the four ways a guide step's reentrantType can be set.
 */
package com.norrino.pros.onboarding.model.guide

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class OnboardingReentrantTypes {
    NO_RETURN,
    VIEWABLE,
    RESUBMITTABLE,
    ALWAYS_SHOW
}
