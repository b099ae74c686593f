/*
 * Chooses Control or the test group for the job opportunity accepted-pros-count test. isForTest
 * accepts only ABTest.JobOpportunityNumProsAccepted and stores its force flag, and evaluate reads
 * that flag first, so isForTest must be called on the same instance before evaluate. Without
 * force, the remote test flag decides: 1 is Control and 2 is the test group.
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

class JobOpportunityNumProsAcceptedEvaluator(
    private val appPropManager: AppPropertyManager,
    private val spInfoManager: SpInfoManager
) : ABTestEvaluator {

    private var force = false

    override fun isForTest(test: ABTest): Boolean {
        return if (test is ABTest.JobOpportunityNumProsAccepted) {
            force = test.force
            true
        } else {
            false
        }
    }

    override fun evaluate(): ABTestResult {
        if (force) return ABTestResult.TestGroup.Default
        val testFlag = appPropManager.getTestFlag(AppProp.OppLeadNumProsAcceptedTestFlag)

        return when (testFlag) {
            1 -> ABTestResult.Control
            2 ->
                ABTestResult.TestGroup.Default
            else -> {
                // Any other flag value, including 0, defers to the user's attributes, and either
                // the tenured or the untenured attribute is enough for the test group.
                if (spInfoManager.anyOf(
                        listOf(
                            UserAttribute.JobOppNumProsAcceptedTenuredTest,
                            UserAttribute.JobOppNumProsAcceptedUntenuredTest
                        )
                    )
                ) {
                    ABTestResult.TestGroup.Default
                } else {
                    ABTestResult.Control
                }
            }
        }
    }
}
