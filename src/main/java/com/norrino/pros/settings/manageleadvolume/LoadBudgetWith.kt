/*
 * Builds a LoadBudget from two spend call results, turning each failed Result into null instead of
 * throwing.
 */
package com.norrino.pros.settings.manageleadvolume

import com.norrino.pros.opportunityleads.webservice.model.GetSpendLeftInPeriodResponse
import com.norrino.pros.opportunityleads.webservice.model.GetSpendTargetResponse

internal suspend fun loadBudgetWith(
    spendTargetResult: Result<GetSpendTargetResponse>,
    spendLeftResult: Result<GetSpendLeftInPeriodResponse>,
    showFeedbackNudge: Boolean
) = LoadBudget(
    spendLeftInPeriod = spendLeftResult.getOrNull(),

    totalSpendTarget = spendTargetResult
        .getOrNull()
        ?.totalSpendTarget,

    showFeedbackNudge = showFeedbackNudge
)
