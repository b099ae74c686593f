/*
 * Assigns the opportunity lead budget disclaimer test from a remote test flag, the
 * OppLeadBudgetDisclaimer user attribute and a local force setting. isForTest only checks the test
 * type and keeps no state, so evaluate does not depend on it having been called.
 */
package com.norrino.pros.utilities.abtest.evaluators

import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.appproperty.getTestFlag
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.TestSetting
import com.norrino.pros.utilities.TestSettings
import com.norrino.pros.utilities.abtest.ABTest
import com.norrino.pros.utilities.abtest.ABTestEvaluator
import com.norrino.pros.utilities.abtest.ABTestResult
import com.norrino.pros.utilities.abtest.UserAttribute

class OppLeadBudgetDisclaimerEvaluator(
    private val appPropertyManager: AppPropertyManager,
    private val spInfoManager: SpInfoManager,
    private val testSettings: TestSettings
): ABTestEvaluator {

    override fun isForTest(test: ABTest): Boolean {
        return (test is ABTest.OppLeadBudgetDisclaimer)
    }

    override fun evaluate(): ABTestResult {
        val testFlag = appPropertyManager.getTestFlag(AppProp.OppLeadsBudgetDisclaimerTestFlag)

        // The attribute only matters when the flag is 0; for example, a flag of 1 with the
        // attribute set gives Control unless the local setting forces the test group.
        val inTestGroup = (testFlag == 0) && spInfoManager.userAttribute(UserAttribute.OppLeadBudgetDisclaimer)
        val forceEnabled = (testFlag == 2) || testSettings.isForceEnabled(TestSetting.OppLeadBudgetDisclaimer)

        return if (inTestGroup || forceEnabled) {
            ABTestResult.TestGroup.Default
        } else {
            ABTestResult.Control
        }
    }
}
