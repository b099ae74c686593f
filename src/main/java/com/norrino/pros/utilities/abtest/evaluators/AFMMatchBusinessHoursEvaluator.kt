/*
 * Claims only ABTest.AFMMatchBusinessHours and returns Test1 when the matching user attribute is
 * true, otherwise Control.
 */
package com.norrino.pros.utilities.abtest.evaluators

import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.abtest.ABTest
import com.norrino.pros.utilities.abtest.ABTestEvaluator
import com.norrino.pros.utilities.abtest.ABTestResult
import com.norrino.pros.utilities.abtest.UserAttribute

class AFMMatchBusinessHoursEvaluator(private val spInfoManager: SpInfoManager) : ABTestEvaluator {
    override fun isForTest(test: ABTest) = test is ABTest.AFMMatchBusinessHours

    override open fun evaluate(): ABTestResult {
        // The attribute is queried on every evaluate call, and no result is stored between calls.
        return if (spInfoManager.userAttribute(UserAttribute.AFMMatchBusinessHours))
            ABTestResult.TestGroup.Test1
        else
            ABTestResult.Control
    }
}
