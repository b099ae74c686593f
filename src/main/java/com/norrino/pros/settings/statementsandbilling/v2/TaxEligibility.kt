/*
 * Serializable holder of two tax flags for a pro, both false by default.
 */
package com.norrino.pros.settings.statementsandbilling.v2

import kotlinx.serialization.Serializable

@Serializable
data class TaxEligibility(
    val isSubscriptionPro: Boolean = false,
    val isTaxAccountedForInSubscriptionChargeForThisCycle: Boolean = false
)
