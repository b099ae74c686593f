/*
 * Sealed set of A/B test identifiers: some variants are data classes carrying a force flag, the
 * rest are singleton objects with no state.
 */
package com.norrino.pros.utilities.abtest

sealed class ABTest {
    /**
     * As data classes, two instances of the same test are equal only when their force values
     * match.
     */
    data class AngiIndicator(val force: Boolean) : ABTest()
    data class OppLeadMessaging(val force: Boolean) : ABTest()
    data class JobOpportunityNumProsAccepted(val force: Boolean) : ABTest()
    data class OppLeadEngagementPrompt(val force: Boolean) : ABTest()
    data class OppLeadDontForceDecision(val force: Boolean) : ABTest()
    object OppLeadBudgetDisclaimer : ABTest()

    object SpendControl: ABTest()

    data class HelpPageInterview(val force: Boolean) : ABTest()

    object JobEstimateUI: ABTest()

    object RepresentativeCardTest : ABTest()

    object IncentiveTest : ABTest()

    object AFMCustomLeadHours : ABTest()

    object AFMV3Test : ABTest()

    object AFMMatchBusinessHours : ABTest()

    object AFMMatchBusinessHoursNew : ABTest()

    object UnifiedAccountRecoveryEvaluator : ABTest()
}
