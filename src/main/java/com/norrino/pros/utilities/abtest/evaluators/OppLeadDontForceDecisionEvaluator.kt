/*
 * Decides the opportunity lead don't-force-decision test. isForTest accepts only
 * ABTest.OppLeadDontForceDecision and records its force flag, which evaluate checks before reading
 * any property, so the two calls must happen in that order on the same instance.
 */
package com.norrino.pros.utilities.abtest.evaluators

import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.appproperty.getTestFlag
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.abtest.ABTest
import com.norrino.pros.utilities.abtest.ABTestEvaluator
import com.norrino.pros.utilities.abtest.ABTestResult
import com.norrino.pros.utilities.abtest.UserAttribute

class OppLeadDontForceDecisionEvaluator(
    private val appPropManager: AppPropertyManager,
    private val spInfoManager: SpInfoManager
) : ABTestEvaluator {

    private var force: Boolean = false
    override fun isForTest(test: ABTest): Boolean {
        return if (test is ABTest.OppLeadDontForceDecision) {
            force = test.force
            true
        } else {
            false
        }
    }

    override fun evaluate(): ABTestResult {
        return if (force) {
            ABTestResult.TestGroup.Default
        } else {
            val testFlag = appPropManager.getTestFlag(AppProp.OppLeadDontForceDecisionTest)
            // Unlike the evaluators where every unrecognised flag falls through to an attribute
            // check, here only 0 does: 2 gives the test group, and 1 or any other value gives
            // Control.
            when (testFlag) {
                0 -> {
                    val attributeFilters = listOf(
                        UserAttribute.OppLeadDontForceDecisionTenuredTest,
                        UserAttribute.OppLeadDontForceDecisionUntenuredTest
                    )
                    // Either the tenured or the untenured attribute is enough to place the user in
                    // the test group.
                    if (spInfoManager.anyOf(attributeFilters)) {
                        ABTestResult.TestGroup.Default
                    } else ABTestResult.Control
                }
                2 -> ABTestResult.TestGroup.Default
                else -> ABTestResult.Control
            }
        }
    }
}
