/*
 * Names the three numbering modes a guide step's numberType can hold.
 */
package com.norrino.pros.onboarding.model.guide

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class OnboardingNumberTypes {
    INCREMENT,
    NO_INCREMENT,
    NO_NUMBER
}
