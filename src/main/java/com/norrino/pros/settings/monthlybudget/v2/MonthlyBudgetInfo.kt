/*
 * Carries one month's budget cap, remainder, extra charge and statement period.
 */
package com.norrino.pros.settings.monthlybudget.v2

data class MonthlyBudgetInfo(
    var maxValue: Long = 0,
    var leftValue: Double = 0.0,
    var additionalCharge: Double = 0.0,
    var statementDateRange: String = ""
) {
    /**
     * A negative leftValue pushes this past maxValue: 500 and -20 give 520.
     */
    val spentAmount: Double
        get() = maxValue - leftValue
}
