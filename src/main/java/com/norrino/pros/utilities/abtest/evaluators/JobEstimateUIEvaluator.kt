/*
 * Assigns the job estimate UI test by combining a remote test flag, a user attribute and a local
 * force setting. The user lands in the test group when the flag is 0 and the JobEstimateUI
 * attribute is set, when the flag is 2, or when the local setting forces it; every other case is
 * Control.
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

class JobEstimateUIEvaluator(
    private val appPropertyManager: AppPropertyManager,
    private val spInfoManager: SpInfoManager,
    private val testSettings: TestSettings
) : ABTestEvaluator {

    override fun isForTest(test: ABTest): Boolean {
        return test is ABTest.JobEstimateUI
    }

    override fun evaluate(): ABTestResult {
        val testFlag = appPropertyManager.getTestFlag(AppProp.WinJobsEstimateUITestFlag)

        val inTestGroup = (testFlag == 0) && spInfoManager.userAttribute(UserAttribute.JobEstimateUI)
        // The local setting wins regardless of the flag, so a flag of 1 with the setting on still
        // yields the test group.
        val forceEnabled = (testFlag == 2) || testSettings.isForceEnabled(TestSetting.JobEstimateUI)

        return if (inTestGroup || forceEnabled) {
            ABTestResult.TestGroup.Default
        } else {
            ABTestResult.Control
        }
    }
}
