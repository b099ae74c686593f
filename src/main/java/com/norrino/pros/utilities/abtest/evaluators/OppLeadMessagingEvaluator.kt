/*
 * Decides the opportunity lead messaging test with the same force, version and flag stages as the
 * engagement prompt evaluator, but with its own properties and attributes. State passes from
 * isForTest, which accepts only ABTest.OppLeadMessaging and saves its force flag, to evaluate,
 * which returns the test group at once when that flag is set.
 */
package com.norrino.pros.utilities.abtest.evaluators

import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.appproperty.getMinVersion
import com.norrino.pros.appproperty.getTestFlag
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.VersionComparator
import com.norrino.pros.utilities.abtest.ABTest
import com.norrino.pros.utilities.abtest.ABTestEvaluator
import com.norrino.pros.utilities.abtest.ABTestResult
import com.norrino.pros.utilities.abtest.UserAttribute

class OppLeadMessagingEvaluator(
    private val appVersion: String,
    private val appPropManager: AppPropertyManager,
    private val spInfoManager: SpInfoManager,
    private val vc: VersionComparator = VersionComparator()
) : ABTestEvaluator {

    private var force = false

    override fun isForTest(test: ABTest): Boolean {
        return if (test is ABTest.OppLeadMessaging) {
            force = test.force
            true
        } else {
            false
        }
    }

    override fun evaluate(): ABTestResult {
        if (force) return ABTestResult.TestGroup.Default

        // The minimum version is read on every evaluate call, and a version that fails the
        // comparison returns Control before the test flag is read.
        val minVersion = appPropManager.getMinVersion(AppProp.OppLeadMessagingAppVersion)

        return if (vc.greaterOrEqual(appVersion, minVersion)) {
            val testFlag = appPropManager.getTestFlag(AppProp.OppLeadMessagingTestFlag)
            // Example: flag 0 with only the untenured attribute set gives the test group, flag 2
            // gives it regardless of attributes, and flag 1 gives Control.
            when (testFlag) {
                0 -> {
                    if (spInfoManager.anyOf(
                            listOf(
                                UserAttribute.OppLeadMessagingTenuredTest,
                                UserAttribute.OppLeadMessagingUntenuredTest
                            )
                        )
                    ) {
                        ABTestResult.TestGroup.Default
                    } else {
                        ABTestResult.Control
                    }
                }
                2 -> ABTestResult.TestGroup.Default
                else -> ABTestResult.Control
            }
        } else {
            ABTestResult.Control
        }
    }
}
