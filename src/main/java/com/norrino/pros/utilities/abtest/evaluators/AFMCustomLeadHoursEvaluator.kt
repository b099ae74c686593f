/*
 * Claims only ABTest.AFMCustomLeadHours and maps the AFMCustomLeadHours user attribute to a
 * result: Test1 when it is true, Control otherwise.
 */
package com.norrino.pros.utilities.abtest.evaluators

import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.abtest.ABTest
import com.norrino.pros.utilities.abtest.ABTestEvaluator
import com.norrino.pros.utilities.abtest.ABTestResult
import com.norrino.pros.utilities.abtest.UserAttribute

class AFMCustomLeadHoursEvaluator(
    private val appPropertyManager: AppPropertyManager,
    private val spInfoManager: SpInfoManager
) : ABTestEvaluator {

    override fun isForTest(test: ABTest) = test is ABTest.AFMCustomLeadHours

    override open fun evaluate(): ABTestResult {
        // No app property or date window is consulted here. The attribute is read anew on each
        // call, and nothing is cached in this class.
        return if (spInfoManager.userAttribute(UserAttribute.AFMCustomLeadHours))
            ABTestResult.TestGroup.Test1
        else
            ABTestResult.Control
    }
}
