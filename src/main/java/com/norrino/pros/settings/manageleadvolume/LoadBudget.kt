/*
 * Bundles remaining period spend, the total spend target and a feedback-nudge flag; both spend
 * values may be null.
 */
package com.norrino.pros.settings.manageleadvolume

import com.norrino.pros.opportunityleads.webservice.model.GetSpendLeftInPeriodResponse

data class LoadBudget(
    val spendLeftInPeriod: GetSpendLeftInPeriodResponse?,
    val totalSpendTarget: Long?,
    val showFeedbackNudge: Boolean
)
