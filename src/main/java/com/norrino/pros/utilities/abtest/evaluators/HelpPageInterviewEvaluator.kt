/*
 * Decides whether the help page interview test is shown, returning Control or TestGroup.Default.
 * isForTest must run before evaluate, because it accepts only ABTest.HelpPageInterview and copies
 * that test's force flag into state that evaluate reads first. A forced test skips all lookups.
 * Otherwise evaluate reads the app property and converts it to a number: 1 gives Control, 2 gives
 * the test group, and any other value falls back to checking the user's attributes.
 */
package com.norrino.pros.utilities.abtest.evaluators

import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.abtest.ABTest
import com.norrino.pros.utilities.abtest.ABTestEvaluator
import com.norrino.pros.utilities.abtest.ABTestResult
import com.norrino.pros.utilities.abtest.UserAttribute

class HelpPageInterviewEvaluator (private val appPropManager: AppPropertyManager, private val spInfoManager: SpInfoManager) : ABTestEvaluator {

    /**
     * Keeps its last stored value when isForTest is later called with a different test type.
     */
    private var force = false

    override fun isForTest(test: ABTest): Boolean {
        return if (test is ABTest.HelpPageInterview) {
            force = test.force
            true
        } else {
            false
        }
    }

    override fun evaluate(): ABTestResult {
        if(force) return ABTestResult.TestGroup.Default

        val prop = AppProp.HelpPageInterview
        val appPropValue = appPropManager.getAppProperty(prop.component, prop.propName).firstValue
        // Parse the raw property value according to the type of the default value
        val value = when (prop.defaultValue as Any?){
            is Boolean -> appPropValue?.toBoolean()
            is Int -> appPropValue?.toInt()
            is Long-> appPropValue?.toLong()
            is Double -> appPropValue?.toDouble()
            is AppProp.DaysOfWeek -> AppProp.DaysOfWeek.values().find {
                it.stringValue == appPropValue
            } ?: appPropValue
            else -> appPropValue
        } as? Int ?: prop.defaultValue

        // A missing property, or a parsed value that is not an Int, falls back to the default
        // before this match; for example, a stored string of 2 parses to 2 and gives the test
        // group.
        return when (value){
            1 -> ABTestResult.Control
            2 -> ABTestResult.TestGroup.Default
            else ->
            if (spInfoManager.anyOf(listOf(UserAttribute.TenuredSpHelpPageRedesignTest, UserAttribute.NewSpHelpPageRedesignTest))) {
                ABTestResult.TestGroup.Default
            } else {
                ABTestResult.Control
            }
        }
    }
}
