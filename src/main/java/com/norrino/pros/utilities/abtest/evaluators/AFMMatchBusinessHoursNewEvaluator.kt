/*
 * Claims only ABTest.AFMMatchBusinessHoursNew and returns Test1 when its own user attribute is
 * true, otherwise Control.
 */
package com.norrino.pros.utilities.abtest.evaluators

import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.abtest.ABTest
import com.norrino.pros.utilities.abtest.ABTestEvaluator
import com.norrino.pros.utilities.abtest.ABTestResult
import com.norrino.pros.utilities.abtest.UserAttribute

class AFMMatchBusinessHoursNewEvaluator(private val spInfoManager: SpInfoManager) : ABTestEvaluator {
    override fun isForTest(test: ABTest) = test is ABTest.AFMMatchBusinessHoursNew

    override open fun evaluate(): ABTestResult {
        // This attribute is separate from the one the non-New evaluator reads, so a user can land
        // in either test independently.
        return if (spInfoManager.userAttribute(UserAttribute.AFMMatchBusinessHoursNew))
            ABTestResult.TestGroup.Test1
        else
            ABTestResult.Control
    }
}
