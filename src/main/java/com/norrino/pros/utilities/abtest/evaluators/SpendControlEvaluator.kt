/*
 * Picks the spend control test group from three inputs: a remote integer flag, the user's account
 * attributes and a local force setting. evaluate returns the Default test group when either the
 * user qualifies by attributes or an override applies, and Control in every other case.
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

class SpendControlEvaluator(
    private val testSettings: TestSettings,
    private val appPropManager: AppPropertyManager,
    private val spInfoManager: SpInfoManager
): ABTestEvaluator {
    override fun isForTest(test: ABTest) = test is ABTest.SpendControl
    override fun evaluate(): ABTestResult {

        val appPropFlag = appPropManager.getTestFlag(AppProp.SpendControlTestFlag)

        // Attributes are checked only when the flag is 0. For example, flag 0 with a SpendControlC
        // match gives Default.
        val userIsSpendTest = appPropFlag == 0 &&
            spInfoManager.anyOf(listOf(
                UserAttribute.SpendControlB,
                UserAttribute.SpendControlC,
                UserAttribute.SpendControlD
            ))

        // Flag 2 or a forced TestSetting enrolls the user whatever their attributes are. Any other
        // flag value, such as 1, gives Control unless the setting is forced.
        val testOverrideEnabled = appPropFlag == 2 ||
            testSettings.isForceEnabled(TestSetting.SpendControl)

        return if (userIsSpendTest || testOverrideEnabled) {
            ABTestResult.TestGroup.Default
        } else {
            ABTestResult.Control
        }
    }
}
