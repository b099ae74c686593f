/*
 * Evaluates to an ABTestResult, and isForTest reports whether this evaluator handles a given
 * ABTest.
 */
package com.norrino.pros.utilities.abtest

interface ABTestEvaluator {
    fun evaluate(): ABTestResult
    fun isForTest(test: ABTest): Boolean
}
