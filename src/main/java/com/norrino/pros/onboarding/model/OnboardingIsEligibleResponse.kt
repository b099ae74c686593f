/*
 * Carries one onboarding eligibility flag, false when the constructor omits it.
 */
package com.norrino.pros.onboarding.model

data class OnboardingIsEligibleResponse(
    val onboardingEligible: Boolean = false,
)
