package com.norrino.pros.utilities.abtest.evaluators

import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.appproperty.AppPropInterface
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.abtest.ABTest
import com.norrino.pros.utilities.abtest.ABTestEvaluator
import com.norrino.pros.utilities.abtest.ABTestResult
import com.norrino.pros.utilities.abtest.UserAttribute
import com.norrino.pros.utilities.kotlinextensions.equalsIgnoreCase

/**
 * Evaluates the Angi indicator test.
 *
 * The indicator property holds comma-separated states; the state used is the one at the
 * position of "android" in the property name.
 *  - "on" puts every user in the test group.
 *  - "test" puts only users with an Angi indicator test [UserAttribute] in the test group.
 *  - Anything else results in control.
 */
class AngiIndicatorEvaluator(private val appPropManager: AppPropertyManager, private val spInfoManager: SpInfoManager) : ABTestEvaluator {
    /**
     * Holds the force flag from the most recent matching isForTest call. evaluate reads it without
     * receiving the test itself.
     */
    private var force: Boolean = false

    /**
     * Only a match updates force, so a non-matching test leaves the previous value in place.
     */
    override fun isForTest(test: ABTest) = (test is ABTest.AngiIndicator).also { if (it) force = (test as ABTest.AngiIndicator).force }

    override fun evaluate(): ABTestResult {
        if (force) {
            return ABTestResult.TestGroup.Default
        }
        // The state is picked by the position of the last "android" segment. For a property name
        // "x.android.y", androidIndex is 1, so the second comma-separated state applies.
        val indicatorSplit = AppProp.AngiIndicator.propName.split("\\.".toRegex())
        val androidIndex = indicatorSplit.indexOfLast { it.equals("android", true) }
        if (androidIndex != -1) {
            // The stored value falls back to the property default when it is missing
            val indicatorProp: AppPropInterface<String> = AppProp.AngiIndicator
            val indicatorValue = appPropManager.getAppProperty(indicatorProp.component, indicatorProp.propName).firstValue
                ?: indicatorProp.defaultValue
            // dropLastWhile strips trailing empty entries, so "on,test," yields two states. Too
            // few states for androidIndex makes the next line throw
            // ArrayIndexOutOfBoundsException.
            val indicatorStates = indicatorValue.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val indicatorState = indicatorStates[androidIndex]
            val isOptimizelyTest = indicatorState.equalsIgnoreCase("test")
            val isOn = indicatorState.equalsIgnoreCase("on")
            // A "test" state needs the tenured or the untenured test attribute. The control
            // attributes are not consulted.
            if (isOptimizelyTest && spInfoManager.anyOf(
                    listOf(
                        UserAttribute.SPAngiIndicatorTenuredTest,
                        UserAttribute.SPAngiIndicatorUntenuredTest
                    )
                )
            ) {
                return ABTestResult.TestGroup.Default
            }
            if (isOn) {
                return ABTestResult.TestGroup.Default
            }
        }
        return ABTestResult.Control
    }
}
