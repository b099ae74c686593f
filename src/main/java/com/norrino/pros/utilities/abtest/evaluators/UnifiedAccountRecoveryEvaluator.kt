/*
 * Places users in the unified account recovery test using a single boolean app property. isForTest
 * claims the ABTest.UnifiedAccountRecoveryEvaluator case, and evaluate returns Test1 when the
 * property is true and Control otherwise.
 */
package com.norrino.pros.utilities.abtest.evaluators

import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.appproperty.getBoolean
import com.norrino.pros.utilities.abtest.ABTest
import com.norrino.pros.utilities.abtest.ABTestEvaluator
import com.norrino.pros.utilities.abtest.ABTestResult

class UnifiedAccountRecoveryEvaluator(
    private val appPropertyManager: AppPropertyManager
) : ABTestEvaluator {

    override fun isForTest(test: ABTest) = test is ABTest.UnifiedAccountRecoveryEvaluator

    override fun evaluate(): ABTestResult {
        // Only the property decides the group; nothing per user is read.
        return if (appPropertyManager.getBoolean(AppProp.UnifiedAccountRecovery)) {
            ABTestResult.TestGroup.Test1
        } else {
            ABTestResult.Control
        }
    }
}
