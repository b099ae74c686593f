/*
 * Routes an ABTest request to the first evaluator in a fixed, ordered list whose isForTest accepts
 * it and returns that evaluator's result, or Control when no evaluator claims the test. The
 * constructor hands its dependencies to the evaluators once, at construction, and each evaluator
 * reads its own app properties or user attributes when it is asked. The whole list can be swapped
 * through setEvaluatorsForTesting, after which test consults only the new list.
 */
package com.norrino.pros.utilities.abtest

import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.TestSettings
import com.norrino.pros.utilities.VersionComparator
import com.norrino.pros.utilities.abtest.evaluators.AFMCustomLeadHoursEvaluator
import com.norrino.pros.utilities.abtest.evaluators.AFMMatchBusinessHoursEvaluator
import com.norrino.pros.utilities.abtest.evaluators.AFMMatchBusinessHoursNewEvaluator
import com.norrino.pros.utilities.abtest.evaluators.AFMV3TestEvaluator
import com.norrino.pros.utilities.abtest.evaluators.AngiIndicatorEvaluator
import com.norrino.pros.utilities.abtest.evaluators.HelpPageInterviewEvaluator
import com.norrino.pros.utilities.abtest.evaluators.JobEstimateUIEvaluator
import com.norrino.pros.utilities.abtest.evaluators.JobOpportunityNumProsAcceptedEvaluator
import com.norrino.pros.utilities.abtest.evaluators.OppLeadBudgetDisclaimerEvaluator
import com.norrino.pros.utilities.abtest.evaluators.OppLeadDontForceDecisionEvaluator
import com.norrino.pros.utilities.abtest.evaluators.OppLeadEngagementPromptEvaluator
import com.norrino.pros.utilities.abtest.evaluators.OppLeadMessagingEvaluator
import com.norrino.pros.utilities.abtest.evaluators.RepresentativeCardEvaluator
import com.norrino.pros.utilities.abtest.evaluators.SpendControlEvaluator
import com.norrino.pros.utilities.abtest.evaluators.UnifiedAccountRecoveryEvaluator
import com.norrino.pros.utilities.di.KeyValueStore

class ABTestManager(
    appVersion: String,
    spInfoManager: SpInfoManager,
    appPropManager: AppPropertyManager,
    keyValueStore: KeyValueStore,
    testSettings: TestSettings,
    versionComparator: VersionComparator
) {
    /**
     * Order matters, because firstOrNull stops at the first evaluator that claims a test. If two
     * evaluators accepted the same ABTest, only the earlier one would ever run.
     */
    private var evaluators: List<ABTestEvaluator> = listOf(
        OppLeadMessagingEvaluator(appVersion, appPropManager, spInfoManager),
        JobEstimateUIEvaluator(appPropManager, spInfoManager, testSettings),
        JobOpportunityNumProsAcceptedEvaluator(appPropManager, spInfoManager),
        AngiIndicatorEvaluator(appPropManager, spInfoManager),
        OppLeadDontForceDecisionEvaluator(appPropManager, spInfoManager),
        HelpPageInterviewEvaluator(appPropManager, spInfoManager),
        OppLeadEngagementPromptEvaluator(appVersion, appPropManager, spInfoManager),
        OppLeadBudgetDisclaimerEvaluator(appPropManager, spInfoManager, testSettings),
        SpendControlEvaluator(testSettings, appPropManager, spInfoManager),
        AFMV3TestEvaluator(appPropManager, spInfoManager),
        RepresentativeCardEvaluator(appPropManager),
        AFMCustomLeadHoursEvaluator(appPropManager, spInfoManager),
        AFMMatchBusinessHoursEvaluator(spInfoManager),
        AFMMatchBusinessHoursNewEvaluator(spInfoManager),
        UnifiedAccountRecoveryEvaluator(appPropManager)
    )

    /**
     * Replaces the list rather than adding to it. Any test not claimed by the new list falls back
     * to Control.
     */
    fun setEvaluatorsForTesting(evaluators: List<ABTestEvaluator>) {
        this.evaluators = evaluators
    }

    fun test(test: ABTest): ABTestResult {
        // isForTest is called on every evaluator up to the match, and evaluate is then called on
        // that same evaluator. This order matters because AngiIndicatorEvaluator records its force
        // flag inside isForTest. For example, AFMMatchBusinessHours passes the earlier evaluators
        // and then yields Test1 or Control from its attribute.
        return evaluators.firstOrNull { it.isForTest(test) }?.evaluate() ?: ABTestResult.Control
    }
}
