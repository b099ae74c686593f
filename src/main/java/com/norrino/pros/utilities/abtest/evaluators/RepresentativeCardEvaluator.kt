/*
 * Assigns users to the representative card test using only a remote boolean app property:
 * isForTest claims the ABTest.RepresentativeCardTest case, and evaluate maps the property to the
 * Test1 group or to Control.
 */
package com.norrino.pros.utilities.abtest.evaluators

import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.appproperty.getBoolean
import com.norrino.pros.utilities.abtest.ABTest
import com.norrino.pros.utilities.abtest.ABTestEvaluator
import com.norrino.pros.utilities.abtest.ABTestResult

class RepresentativeCardEvaluator(
    private val appPropertyManager: AppPropertyManager
) : ABTestEvaluator {

    override fun isForTest(test: ABTest) = test is ABTest.RepresentativeCardTest

    override fun evaluate(): ABTestResult {
        // No user attributes or local test settings are consulted here, only the property.
        return if (appPropertyManager.getBoolean(AppProp.RepresentativeCardProp)) {
            ABTestResult.TestGroup.Test1
        } else {
            ABTestResult.Control
        }
    }
}
